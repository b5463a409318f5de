/*
 * Runs submitted tasks one at a time, in submission order, by handing them singly to a static
 * thread pool sized from the CPU count. Each task is wrapped so that when it finishes, even by
 * throwing, the next queued task goes to the pool. getInstance returns one lazily created shared
 * executor.
 */
package io.presage.long_;

import android.annotation.TargetApi;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@TargetApi(9)
public class SerialExecutor implements Executor {
	private static SerialExecutor instance;
	final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
	Runnable active;
	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	/**
	 * Example: with 4 cores, the pool keeps 5 core threads and grows to 9. It queues up to 128
	 * tasks, and threads beyond the core count end after 1 s idle.
	 */
	private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
	private static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;
	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "PresageExecutor #" + count.getAndIncrement());
        }
    };

	private static final Executor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS,
			workQueue, threadFactory);
	
	private SerialExecutor() {
		
	}
	
	public static synchronized SerialExecutor getInstance() {
		return instance == null ? (instance = new SerialExecutor()) : instance;
	}

	// tasks run one after another on the shared pool
	@Override
	public synchronized void execute(final Runnable runnable) {
		// The finally block makes a throwing task still start the next one; otherwise the queue
		// would stall.
		tasks.offer(new Runnable() {
			@Override
			public void run() {
				try {
					runnable.run();
				} finally {
					scheduleNext();
				}
			}
		});
		// Starts the chain only when nothing is running; otherwise the running task's finally
		// block picks this one up.
		if (active == null) {
			scheduleNext();
		}
	}

	/**
	 * Sets active to null once the queue is empty, which lets the next execute restart the chain.
	 */
	protected synchronized void scheduleNext() {
		if ((active = tasks.poll()) != null){
			threadPool.execute(active);
		}
	}

}
