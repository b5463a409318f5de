// Stand-in for the DU ad SDK's logger, not the real SDK.
package com.duapps.ad.base;

import android.util.Log;

/**
 * Logs under the tag "DuAd", only when that tag is loggable at the level asked.
 */
public class LogHelper {
    private static final String TAG = "DuAd";

    public static boolean isLogEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String tag, String message) {
        if (isLogEnabled()) {
            Log.d(TAG, "[" + tag + "] " + message);
        }
    }

    public static void e(String tag, String message) {
        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, "[" + tag + "] " + message);
        }
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void warn(String tag, String message) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, "[" + tag + "] " + message);
        }
    }

    public static void logException(String tag, String message, Throwable e) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, "[" + tag + "] " + message, e);
        }
    }
}
