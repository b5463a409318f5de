package com.baidu.simeji.widget;

/**
 * A posted task that can be called off: after cancel() its run() checks isCancelled() and does
 * nothing, even if it is already queued.
 */
public abstract class CancelableRunnable implements Runnable {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
