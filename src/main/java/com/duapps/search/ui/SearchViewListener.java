/*
 * Handles suggestion panel events: searches open the result page, and a no-network report adds the
 * offline view.
 */
package com.duapps.search.ui;

import com.duapps.search.ui.view.NoNetworkView;
import com.duapps.search.ui.view.OnSuggestPanelListener;

class SearchViewListener implements OnSuggestPanelListener {
    final SearchFloatWindow searchWindow;

    SearchViewListener(SearchFloatWindow searchWindow) {
        this.searchWindow = searchWindow;
    }

    @Override
    public void onSearch(String url) {
        searchWindow.showResult(url, 2);
    }

    @Override
    public void onNoNetwork() {
        if (searchWindow.homeView == null) {
            searchWindow.homeView = new NoNetworkView(searchWindow.appContext);
        }

        // The null check keeps the offline view from being created and added to the container more
        // than once.
        if (searchWindow.homeContentView == null) {
            searchWindow.homeContentView = searchWindow.homeView.createView(searchWindow.rootContent);
            searchWindow.resultContainer.addView(searchWindow.homeContentView);
        }
    }
}
