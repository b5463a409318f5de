package com.daldato.outerads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the outer ads' events in preferences: a key alone, or a key with a value.
 */
public class StatsReporter {
    private static final String PREFS = "outerads_stats";

    public static void report(Context context, String key) {
        count(context, key);
    }

    public static void reportValue(Context context, String key, String value) {
        count(context, key + "/" + value);
    }

    private static void count(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(name, prefs.getInt(name, 0) + 1).apply();
    }
}
