package com.baidu.simeji.common.tracker;

import android.os.Bundle;
import android.os.SystemClock;

import com.baidu.simeji.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures how long named steps take (app start, panel switches, key presses). Only works while
 * TIME_DEBUG is on; the time goes to the log with the extras of the end call.
 */
public class TimeTracker {
    private static final String TAG = "TimeTracker";

    public static boolean TIME_DEBUG = false;

    private static final Map<String, Long> startTimes = new HashMap<>();

    public static void startTrack(String name, Bundle args) {
        if (!TIME_DEBUG) {
            return;
        }
        synchronized (startTimes) {
            startTimes.put(name, SystemClock.elapsedRealtime());
        }
    }

    /**
     * Does nothing for a name that was not started.
     */
    public static void endTrack(String name, Bundle args) {
        if (!TIME_DEBUG) {
            return;
        }
        Long start;
        synchronized (startTimes) {
            start = startTimes.remove(name);
        }
        if (start != null) {
            LogUtils.debugTagged(TAG, name + ": " + (SystemClock.elapsedRealtime() - start) + "ms"
                    + (args == null ? "" : " " + args));
        }
    }
}
