package com.baidu.simeji.common.util;

import android.os.Looper;

public class CommonUtils {

    /**
     * For code that touches views or drawables: fails fast when called off the main thread.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
