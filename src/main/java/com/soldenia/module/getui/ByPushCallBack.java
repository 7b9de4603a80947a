/*
 * Listener contract for push events relayed by ByPushManager, one method per intent-service
 * callback. Returning true stops ByPushManager from passing that event to any further registered
 * listener; returning false lets the next one see it.
 */
package com.soldenia.module.getui;

import android.content.Context;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public interface ByPushCallBack {


    boolean onReceiveServicePid(Context context, int pid);


    boolean onReceiveClientId(Context context, String cliendId);


    boolean onReceiveMessageData(Context context, GTTransmitMessage msg);


    boolean onReceiveOnlineState(Context context, boolean state);


    boolean onReceiveCommandResult(Context context, GTCmdMessage commandResult);


    boolean onNotificationMessageArrived(Context context, GTNotificationMessage arrivedMsg);

    boolean onNotificationMessageClicked(Context context, GTNotificationMessage clicked);
}
