/*
 * Activity whose onCreate starts the push SDK through ByPushManager, passing the application
 * context so the singleton does not keep this activity.
 */
package com.soldenia.module.getui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ByPushManager.getInstance().initGeTui(this.getApplicationContext());
    }
}
