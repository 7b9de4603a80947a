/*
 * Singleton, created on first use, that starts and stops the push SDK and passes each SDK event to
 * the registered ByPushCallBack listeners. initGeTui must run first: it stores the context that
 * destory later uses and registers ByGeTuiIntentService, whose callbacks call the on* methods
 * here. Listeners are keyed by a Class, at most one per key. Each on* method walks the map and
 * stops at the first listener that returns true.
 */
package com.soldenia.module.getui;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ByPushManager {

    private static final String TAG = "ByPushManager";
    /**
     * The intent service and all callers share this one instance.
     */
    private static ByPushManager instance;
    /**
     * ConcurrentHashMap, so callbacks may be registered or unregistered during dispatch; its
     * iteration order is unspecified, so which callback sees an event first is not defined.
     */
    private Map<Class, ByPushCallBack> pushCallBacks = new ConcurrentHashMap<>();

    /**
     * Set by initGeTui and read by destory, so calling destory before initGeTui hands the SDK a
     * null context.
     */
    private Context mContext;

    private ByPushManager() {

    }

    public static ByPushManager getInstance() {
        if (instance == null) {
            instance = new ByPushManager();
        }
        return instance;
    }


    /**
     * Turns push off, then stops the SDK service, using the stored context. Registered callbacks
     * and this instance stay in place afterwards.
     */
    public void destory() {
        PushManager.getInstance().turnOffPush(mContext);
        PushManager.getInstance().stopService(mContext);
    }


    /**
     * Exposes the SDK's own singleton for calls this class does not wrap.
     */
    public static PushManager getPushInstance() {
        return PushManager.getInstance();
    }

    /**
     * 初始化
     */
    public void initGeTui(Context context) {
        // The context is stored as given, while initialize and registerPushIntentService receive
        // its application context.
        mContext = context;
        //初始化个推推送
        PushManager.getInstance().initialize(mContext.getApplicationContext(), ByGeTuiService.class);
        PushManager.getInstance().turnOnPush(context);
        // 注册消息推送
        PushManager.getInstance().registerPushIntentService(mContext.getApplicationContext(), ByGeTuiIntentService.class);
    }

    /**
     * The first registration for a key wins: a later call with the same class is ignored rather
     * than replacing the earlier callback, so to swap one, unregister first. A null key throws
     * NullPointerException from ConcurrentHashMap.
     */
    public void registerPushCallBack(Class clazz, ByPushCallBack byPushCallBack) {
        if (!pushCallBacks.containsKey(clazz)) {
            pushCallBacks.put(clazz, byPushCallBack);
        }
    }

    /**
     * Removing a class that was never registered does nothing.
     */
    public void unregisterPushCallBack(Class clazz) {
        if (pushCallBacks.containsKey(clazz)) {
            pushCallBacks.remove(clazz);
        }
    }

    /**
     * Returns the live map, not a copy, so changes made through it take effect on dispatch
     * directly.
     */
    public Map<Class, ByPushCallBack> getPushCallBacks() {
        return pushCallBacks;
    }

    public void onReceiveServicePid(Context context, int pid) {
        // Every on* method below follows this pattern. With callbacks A then B, if A returns true,
        // B is never called; if A returns false, B gets the event. With none registered, the event
        // is ignored.
        for (Map.Entry<Class, ByPushCallBack> next : pushCallBacks.entrySet()) {
            if (next.getValue().onReceiveServicePid(context, pid)) {
                break;
            }
        }
    }

    public void onReceiveClientId(Context context, String cliendId) {
        for (Map.Entry<Class, ByPushCallBack> next : pushCallBacks.entrySet()) {
            if (next.getValue().onReceiveClientId(context, cliendId)) {
                break;
            }
        }
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        for (Map.Entry<Class, ByPushCallBack> next : pushCallBacks.entrySet()) {
            if (next.getValue().onReceiveMessageData(context, msg)) {
                break;
            }
        }
    }

    public void onReceiveOnlineState(Context context, boolean state) {
        for (Map.Entry<Class, ByPushCallBack> next : pushCallBacks.entrySet()) {
            if (next.getValue().onReceiveOnlineState(context, state)) {
                break;
            }
        }
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage commandResult) {
        for (Map.Entry<Class, ByPushCallBack> next : pushCallBacks.entrySet()) {
            if (next.getValue().onReceiveCommandResult(context, commandResult)) {
                break;
            }
        }
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage arrivedMsg) {
        for (Map.Entry<Class, ByPushCallBack> next : pushCallBacks.entrySet()) {
            if (next.getValue().onNotificationMessageArrived(context, arrivedMsg)) {
                break;
            }
        }
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage clicked) {
        for (Map.Entry<Class, ByPushCallBack> next : pushCallBacks.entrySet()) {
            if (next.getValue().onNotificationMessageClicked(context, clicked)) {
                break;
            }
        }
    }
}
