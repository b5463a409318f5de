package com.baidu.simeji.common.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's background threads. Tasks that must run one after another in order (the emoji
 * updates) go to the serial queue; all others share the pool.
 */
public class WorkerThreadPool implements Executor {
    public static final int THREAD_NUM = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));

    private static volatile WorkerThreadPool instance;

    private final ExecutorService pool;
    private final ExecutorService serial;

    private WorkerThreadPool() {
        pool = Executors.newFixedThreadPool(THREAD_NUM, new WorkerThreadFactory("worker"));
        serial = Executors.newSingleThreadExecutor(new WorkerThreadFactory("worker-serial"));
    }

    public static WorkerThreadPool getInstance() {
        if (instance == null) {
            synchronized (WorkerThreadPool.class) {
                if (instance == null) {
                    instance = new WorkerThreadPool();
                }
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable task) {
        execute(task, false);
    }

    public void execute(Runnable task, boolean inSerial) {
        (inSerial ? serial : pool).execute(task);
    }

    /**
     * Background priority, so the workers never compete with the UI thread.
     */
    private static final class WorkerThreadFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        WorkerThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.setDaemon(true);
            return thread;
        }
    }
}
