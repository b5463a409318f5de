package com.daldato.outerads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The splash settings from the server: how long the splash shows (ms) and whether its grid card
 * shows the ad logo.
 */
public class OuterAdConfig {
    private static OuterAdConfig instance;

    private final SharedPreferences prefs;

    public static synchronized OuterAdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new OuterAdConfig(context.getApplicationContext());
        }
        return instance;
    }

    private OuterAdConfig(Context context) {
        prefs = context.getSharedPreferences("outerads_cloud", Context.MODE_PRIVATE);
    }

    public long getSplashShowTime() {
        return prefs.getLong("splash_show_time", 3000);
    }

    public boolean getGridConfig() {
        return prefs.getBoolean("splash_grid_show_logo", true);
    }
}
