package com.duapps.search.ui.view;

/**
 * Told what a tap in the suggestion panel asks for: the result page of a URL, or the no-network
 * page when the device is offline.
 */
public interface OnSuggestPanelListener {
    void onSearch(String url);

    void onNoNetwork();
}
