package com.duapps.search.ui.fragment;

/**
 * What the start page asks its activity for: a result page for a URL, or the offline page.
 */
public interface SearchResultCallback {
    void onSearchUrl(String url);

    void onNoNetwork();
}
