/*
 * Receives the push SDK's callbacks, logs each one, and passes it unchanged to the ByPushManager
 * singleton, which hands it to the registered ByPushCallBack listeners. The service holds no
 * state. ByPushManager.initGeTui registers it with the SDK, so its methods run only after that
 * call.
 */
package com.soldenia.module.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class ByGeTuiIntentService extends GTIntentService {

    private static final String TAG = "ByGeTuiIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.i(TAG, "onReceiveServicePid pid = " + pid);
        // getInstance creates the manager if needed. If no callbacks are registered yet, the
        // forwarded event reaches an empty map and nothing handles it.
        ByPushManager.getInstance().onReceiveServicePid(context, pid);

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.i(TAG, "onReceiveClientId clientId = " + clientid);
        ByPushManager.getInstance().onReceiveClientId(context, clientid);
    }

    //透传消息
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // The payload bytes are decoded with the platform default charset only for this log line;
        // the raw message object is what gets forwarded.
        Log.i(TAG, "onReceiveMessageData msg = " + new String(gtTransmitMessage.getPayload()));
        ByPushManager.getInstance().onReceiveMessageData(context, gtTransmitMessage);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.i(TAG, "onReceiveOnlineState online status = " + online);
        ByPushManager.getInstance().onReceiveOnlineState(context, online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        // Only the package name from the command message is logged, not the command's result;
        // listeners receive the full message.
        Log.i(TAG, "onReceiveCommandResult gtcmdMessage = " + new String(gtCmdMessage.getPkgName()));
        ByPushManager.getInstance().onReceiveCommandResult(context, gtCmdMessage);
    }

    //系统通知消息到达
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.i(TAG, "onNotificationMessageArrived notify_msgarrived = " + gtNotificationMessage.getContent());
        ByPushManager.getInstance().onNotificationMessageArrived(context, gtNotificationMessage);
    }

    //系统通知消息点击回调
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.i(TAG, "onNotificationMessageClicked msg = " + gtNotificationMessage.getContent());
        ByPushManager.getInstance().onNotificationMessageClicked(context, gtNotificationMessage);

    }
}
