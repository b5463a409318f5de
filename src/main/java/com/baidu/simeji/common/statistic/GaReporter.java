/*
 * Queues each analytics event as a GaEventTask on the shared worker pool, so callers do not wait
 * for the send.
 */
package com.baidu.simeji.common.statistic;

import com.baidu.simeji.common.util.WorkerThreadPool;

public class GaReporter {

    public synchronized static void sendGaEvent(String category, String action) {
        WorkerThreadPool.getInstance().execute(new GaEventTask(category, action));
    }
}
