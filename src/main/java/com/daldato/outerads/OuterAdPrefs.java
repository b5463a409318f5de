package com.daldato.outerads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The outer ads' local state: the user's splash switch, whether the install is organic, the daily
 * show counts of the splash ad and grid (with the time each count was last reset) and the time the
 * grid was last shown.
 */
public class OuterAdPrefs {
    private static final String PREFS = "outerads_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isSplashSwitchOn(Context context) {
        return prefs(context).getBoolean("splash_switch", true);
    }

    public static void setSplashSwitchOn(Context context, boolean on) {
        prefs(context).edit().putBoolean("splash_switch", on).apply();
    }

    public static boolean isOrganic(Context context) {
        return prefs(context).getBoolean("organic", true);
    }

    public static int getGridShowCount(Context context) {
        return prefs(context).getInt("grid_show_count", 0);
    }

    /**
     * Setting the count to 0 starts a new day: the reset time becomes now.
     */
    public static void setGridShowCount(Context context, int count) {
        SharedPreferences.Editor editor = prefs(context).edit().putInt("grid_show_count", count);
        if (count == 0) {
            editor.putLong("grid_show_reset_time", System.currentTimeMillis());
        }
        editor.apply();
    }

    public static long getGridShowCountResetTime(Context context) {
        return prefs(context).getLong("grid_show_reset_time", 0);
    }

    /**
     * Counts one grid show and remembers it as the last grid post.
     */
    public static void recordGridShown(Context context) {
        prefs(context).edit().putInt("grid_show_count", getGridShowCount(context) + 1)
                .putLong("grid_last_post_time", System.currentTimeMillis()).apply();
    }

    public static long getLastPostTime(Context context) {
        return prefs(context).getLong("grid_last_post_time", 0);
    }

    public static int getAdShowCount(Context context) {
        return prefs(context).getInt("ad_show_count", 0);
    }

    /**
     * Setting the count to 0 starts a new day: the reset time becomes now.
     */
    public static void setAdShowCount(Context context, int count) {
        SharedPreferences.Editor editor = prefs(context).edit().putInt("ad_show_count", count);
        if (count == 0) {
            editor.putLong("ad_show_reset_time", System.currentTimeMillis());
        }
        editor.apply();
    }

    public static long getAdShowCountResetTime(Context context) {
        return prefs(context).getLong("ad_show_reset_time", 0);
    }
}
