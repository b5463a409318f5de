package com.duapps.search.ui.view;

/**
 * Told when the user taps outside the suggestion panel's content.
 */
public interface OnSearchDismissListener {
    void onDismiss();
}
