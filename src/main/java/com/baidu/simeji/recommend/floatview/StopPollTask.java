package com.baidu.simeji.recommend.floatview;

/**
 * Removes every pending poll of its poller. It runs on the poller's handler, after any task queued
 * before it.
 */
class StopPollTask implements Runnable {
    final TopAppPoller poller;

    StopPollTask(TopAppPoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        poller.handler.removeCallbacks(poller);
    }
}
