package com.baidu.simeji.recommend.floatview;

/**
 * Tells each listener that the last dispatched packages have exited. It does nothing if none have
 * been seen yet and skips null listeners.
 */
class NotifyStopTask implements Runnable {
    final TopAppPoller poller;

    NotifyStopTask(TopAppPoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        if (poller.manager.lastPackages != null) {
            synchronized (poller.manager.listeners) {
                for (int i = 0; i < poller.manager.listeners.size(); ++i) {
                    PackageChangeListener listener = (PackageChangeListener) poller.manager.listeners.get(i);
                    if (listener != null) {
                        listener.onAppExit(poller.manager.lastPackages);
                    }
                }
            }
        }
    }
}
