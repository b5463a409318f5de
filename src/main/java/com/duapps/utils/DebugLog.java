package com.duapps.utils;

import android.util.Log;

/**
 * Debug logging of the scene module, on when the tag "DuScene" is loggable at DEBUG.
 */
public class DebugLog {
    public static boolean isEnabled() {
        return Log.isLoggable("DuScene", Log.DEBUG);
    }

    public static void log(String tag, String text) {
        Log.d(tag, text);
    }
}
