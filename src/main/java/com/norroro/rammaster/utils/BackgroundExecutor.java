package com.norroro.rammaster.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread: a thread pool for one-off tasks and one looper thread for posted
 * and delayed tasks.
 */
public class BackgroundExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static HandlerThread thread;
    private static Handler handler;

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    /**
     * Posts to the background looper thread.
     */
    public static void post(Runnable task) {
        getHandler().post(task);
    }

    public static synchronized Looper getLooper() {
        if (thread == null) {
            thread = new HandlerThread("ram_master_bg");
            thread.start();
        }
        return thread.getLooper();
    }

    private static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }
}
