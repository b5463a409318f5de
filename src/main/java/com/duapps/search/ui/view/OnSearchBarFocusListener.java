package com.duapps.search.ui.view;

/**
 * Told when the search bar gains or loses focus, so the page behind can be dimmed.
 */
public interface OnSearchBarFocusListener {
    void onFocusChanged(boolean visible);
}
