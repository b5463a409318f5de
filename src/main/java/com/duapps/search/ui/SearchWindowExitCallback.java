/*
 * Closes the whole search window through release() when the suggestion panel reports an exit.
 */
package com.duapps.search.ui;

import com.duapps.search.ui.view.OnSearchExitListener;

class SearchWindowExitCallback implements OnSearchExitListener {
    final SearchFloatWindow searchWindow;

    SearchWindowExitCallback(SearchFloatWindow searchWindow) {
        this.searchWindow = searchWindow;
    }

    @Override
    public void onExit() {
        searchWindow.release();
    }
}
