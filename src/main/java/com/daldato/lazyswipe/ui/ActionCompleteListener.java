package com.daldato.lazyswipe.ui;

/**
 * Told when a tile of the swipe panel has done its action.
 */
public interface ActionCompleteListener {
    void onActionComplete();
}
