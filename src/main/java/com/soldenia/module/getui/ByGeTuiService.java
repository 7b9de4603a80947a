package com.soldenia.module.getui;

import com.igexin.sdk.PushService;

/**
 * The app's own push service, started by the Getui SDK from initGeTui.
 */
public class ByGeTuiService extends PushService {
}
