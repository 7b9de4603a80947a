/*
 * Empty Application subclass that adds no behaviour of its own.
 */
package com.soldenia.module.getui;

import android.app.Application;

public class ByGeTuiApp extends Application {
}
