/*
 * Opens the result page for a URL picked from the search bar's items, passing type 2 to
 * showResult() as typed searches do.
 */
package com.duapps.search.ui;

import com.duapps.ad.base.LogHelper;
import com.duapps.search.ui.view.OnSearchItemClickListener;

class SearchItemClickCallback implements OnSearchItemClickListener {
    final SearchFloatWindow searchWindow;

    SearchItemClickCallback(SearchFloatWindow searchWindow) {

        this.searchWindow = searchWindow;
    }

    @Override
    public void onSearchItemClick(String url) {
        LogHelper.d("SearchWindow", "onSearchItemClick");
        searchWindow.showResult(url, 2);
    }
}
