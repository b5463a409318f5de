package com.daldato.outerads.utils;

import android.util.Log;

/**
 * Debug logging of the outer ads, on only when the tag "OuterAds" is loggable at DEBUG.
 */
public class LogUtils {
    public static final boolean DEBUG = Log.isLoggable("OuterAds", Log.DEBUG);

    public static void d(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, message);
        }
    }
}
