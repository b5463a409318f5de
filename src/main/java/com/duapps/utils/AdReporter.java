package com.duapps.utils;

import android.content.Context;

import com.duapps.stats.StatsReporter;

import org.json.JSONObject;

/**
 * Sends the result page's events to the statistics service.
 */
public class AdReporter {
    private static AdReporter instance;
    private final Context context;

    private AdReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdReporter getInstance(Context context) {
        if (instance == null) {
            instance = new AdReporter(context);
        }
        return instance;
    }

    public void report(String key, JSONObject data) {
        StatsReporter.report(context, key, data);
    }
}
