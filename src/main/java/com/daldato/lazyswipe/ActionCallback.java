/*
 * Forwards each completed action to the swipe window manager, which refreshes itself straight
 * away.
 */
package com.daldato.lazyswipe;

import com.daldato.lazyswipe.ui.ActionCompleteListener;

/**
 * Action complete listener.
 */
class ActionCallback implements ActionCompleteListener {
    final SwipeWindowManager swipeWindow;

    ActionCallback(SwipeWindowManager swipeWindow) {
        this.swipeWindow = swipeWindow;
    }

    @Override
    public void onActionComplete() {
        swipeWindow.refresh();
    }
}
