package com.baidu.simeji.common.util;

import com.baidu.simeji.util.LogUtils;

/**
 * Errors that are caught and passed over; they go to the log so a debug build shows them.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public static void report(Throwable throwable) {
        LogUtils.errorTagged(TAG, String.valueOf(throwable), throwable);
    }

    public static void report(String message) {
        LogUtils.errorTagged(TAG, message);
    }
}
