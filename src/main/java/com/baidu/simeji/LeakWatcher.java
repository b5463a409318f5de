package com.baidu.simeji;

import android.os.Handler;
import android.os.Looper;

import com.baidu.simeji.util.LogUtils;

import java.lang.ref.WeakReference;

/**
 * Debug aid: an object handed in when it is done with (a destroyed activity) should be collected
 * soon; if it is still reachable a while later, it leaks and the log says so.
 */
public class LeakWatcher {
    private static final String TAG = "LeakWatcher";
    private static final long CHECK_DELAY = 10 * 1000;

    public static void watch(Object object) {
        if (!DebugConfig.DEBUG || object == null) {
            return;
        }
        final WeakReference<Object> ref = new WeakReference<>(object);
        final String name = object.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(object));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Runtime.getRuntime().gc();
                if (ref.get() != null) {
                    LogUtils.errorTagged(TAG, "possible leak: " + name);
                }
            }
        }, CHECK_DELAY);
    }
}
