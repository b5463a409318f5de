// Stand-in for Google Analytics, not the real SDK: hits go to the analytics stand-in server.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One per process. Holds the install's client id and the thread that sends hits.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    final String clientId;
    final ExecutorService dispatcher = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GAStandIn");
        thread.setDaemon(true);
        return thread;
    });

    private GoogleAnalytics(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gaInstallData", Context.MODE_PRIVATE);
        String id = prefs.getString("clientId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("clientId", id).apply();
        }
        clientId = id;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics(context.getApplicationContext());
        }
        return sInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }
}
