package com.daldato.lazyswipe.utils;

import android.util.Log;

/**
 * Log output of the swipe panel, written only while DEBUG is on.
 */
public class Logger {
    public static boolean DEBUG = false;

    public static void debug(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
