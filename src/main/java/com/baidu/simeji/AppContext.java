package com.baidu.simeji;

import android.content.Context;

/**
 * Holds the application context for code that runs before IMEManager.app is set.
 */
public class AppContext {
    private static Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }
}
