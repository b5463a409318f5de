package com.fenvevo.emergency.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the update's events (category, name) in preferences.
 */
public class Analytics {

    private static Analytics instance;

    private final SharedPreferences prefs;

    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics(context.getApplicationContext());
        }
        return instance;
    }

    private Analytics(Context context) {
        prefs = context.getSharedPreferences("emergency_stats", Context.MODE_PRIVATE);
    }

    public void logEvent(String category, String name, Integer value) {
        String key = category + "/" + name;
        prefs.edit().putInt(key, prefs.getInt(key, 0) + value).apply();
    }
}
