/*
 * Keeps the application instance and a private preferences store, both set once in onCreate, so
 * that static helpers such as toast can be called from any screen.
 */
package com.mimelia.huishanfus;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

public class MyApplication extends Application {
    /** The token under "login_token", saved by the login outside this code. */
    public static SharedPreferences sp;
    private static MyApplication appManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appManager = this;
        sp = getSharedPreferences("huishanfus", MODE_PRIVATE);
    }

    public static MyApplication getAppManager() {
        return appManager;
    }

    public static void toast(String msg) {
        // Uses the application as the context, so this only works once onCreate has set
        // appManager.
        Toast.makeText(appManager, msg, Toast.LENGTH_SHORT).show();
    }
}
