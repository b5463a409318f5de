package com.duapps.search.ui.view;

/**
 * Told when the user closes the suggestion panel.
 */
public interface OnSearchExitListener {
    void onExit();
}
