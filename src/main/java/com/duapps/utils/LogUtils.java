package com.duapps.utils;

import android.util.Log;

/**
 * Debug logging of the result cards, only when DebugLog is on.
 */
public class LogUtils {
    public static void debug(String tag, String text) {
        if (DebugLog.isEnabled()) {
            Log.d(tag, text);
        }
    }
}
