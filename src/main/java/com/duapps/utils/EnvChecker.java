package com.duapps.utils;

import android.os.Looper;

/**
 * The result page is built on the main thread only.
 */
public class EnvChecker {
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("result page must be used on the main thread");
        }
    }
}
