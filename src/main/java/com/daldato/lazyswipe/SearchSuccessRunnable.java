/*
 * Runnable posted after hot words load; like the error path, it updates them through the
 * callback's owning window manager.
 */
package com.daldato.lazyswipe;

/**
 * Success handler.
 */
class SearchSuccessRunnable implements Runnable {
    final SearchHotWordCallback owner;

    SearchSuccessRunnable(SearchHotWordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.updateHotWords();
    }
}
