/*
 * Stand-in for the Getui push SDK's PushManager (no registry serves the SDK): it starts and stops
 * the push service it is given and keeps the push switch and the event service where a run can see
 * them. No server is reached.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {

    private static PushManager instance;
    private Class pushService;
    private Class pushIntentService;
    private boolean pushOn;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class serviceClass) {
        pushService = serviceClass;
        context.startService(new Intent(context, serviceClass));
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    public boolean isPushTurnedOn() {
        return pushOn;
    }

    public void registerPushIntentService(Context context, Class intentServiceClass) {
        pushIntentService = intentServiceClass;
    }

    /** The service class that receives the SDK's events. */
    public Class getPushIntentService() {
        return pushIntentService;
    }

    public void stopService(Context context) {
        context.stopService(new Intent(context, pushService));
    }
}
