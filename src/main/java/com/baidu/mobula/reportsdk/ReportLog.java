package com.baidu.mobula.reportsdk;

import android.util.Log;

/**
 * The report SDK's log. Debug lines are written, and worth building, only while the SDK's tag is
 * loggable at DEBUG; errors are always written.
 */
public final class ReportLog {

    private static final String TAG = "MobulaReport";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void debug(String tag, String message) {
        if (isEnabled()) {
            Log.d(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
