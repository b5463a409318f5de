package com.duapps.search.ui.view;

/**
 * Told the result URL of a search started in the search bar.
 */
public interface OnSearchItemClickListener {
    void onSearchItemClick(String url);
}
