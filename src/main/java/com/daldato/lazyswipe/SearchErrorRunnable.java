/*
 * Runnable posted after a hot word load error; it updates the hot words through the callback's
 * owning window manager.
 */
package com.daldato.lazyswipe;

class SearchErrorRunnable implements Runnable {
    final SearchHotWordCallback owner;

    SearchErrorRunnable(SearchHotWordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.updateHotWords();
    }
}
