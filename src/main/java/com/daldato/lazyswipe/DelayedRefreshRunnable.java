/*
 * Runnable that refreshes the fade-out handler's owning window manager once the posted task runs.
 */
package com.daldato.lazyswipe;

/**
 * Refresher.
 */
class DelayedRefreshRunnable implements Runnable {
    final FadeOutEndHandler handler;

    DelayedRefreshRunnable(FadeOutEndHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.owner.refresh();
    }
}
