package com.baidu.simeji.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, for posting work from background threads to the UI.
 */
public class MainThreadHandler {
    private static volatile Handler handler;

    public static Handler getInstance() {
        if (handler == null) {
            synchronized (MainThreadHandler.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        getInstance().postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        getInstance().removeCallbacks(task);
    }
}
