package com.daldato.lazyswipe.utils;

import android.content.Context;

import com.baidu.simeji.common.analytics.AnalyticsManager;

/**
 * Statistics of the swipe panel: events go to the app's analytics, saved values to preferences.
 */
public class PrefUtils {
    private static final String PREFS_NAME = "lazyswipe_stats";

    public static void reportEvent(Context context, String key, String value) {
        AnalyticsManager.reportEvent(key, value);
    }

    public static void save(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
