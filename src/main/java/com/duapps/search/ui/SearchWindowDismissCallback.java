/*
 * Closes the whole search window through release() when the suggestion panel reports a dismiss.
 */
package com.duapps.search.ui;

import com.duapps.search.ui.view.OnSearchDismissListener;

class SearchWindowDismissCallback implements OnSearchDismissListener {
    final SearchFloatWindow searchWindow;

    SearchWindowDismissCallback(SearchFloatWindow searchWindow) {

        this.searchWindow = searchWindow;
    }

    @Override
    public void onDismiss() {
        searchWindow.release();
    }
}
