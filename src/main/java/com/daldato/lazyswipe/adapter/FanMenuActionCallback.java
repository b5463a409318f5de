package com.daldato.lazyswipe.adapter;

/**
 * Fan menu action handler.
 */
public interface FanMenuActionCallback {
    /**
     * Receives the adapter position of the row whose delete icon was tapped.
     */
    void onItemRemoved(int position);

    /**
     * When this returns false, every delete icon is hidden.
     */
    boolean isItemRemovable();
}
