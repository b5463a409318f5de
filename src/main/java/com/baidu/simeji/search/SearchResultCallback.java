/*
 * Receives loaded hot-word cards from the search library. When the owner is in a browser package,
 * a search was requested and at least one card arrived, it switches the owner's popup from the
 * search box to hot words and hands the cards over.
 */
package com.baidu.simeji.search;

import android.widget.TextView;

import com.duapps.search.internal.listener.SearchCardListener;

import java.util.List;

class SearchResultCallback implements SearchCardListener {
    final SearchViewManager owner;

    SearchResultCallback(SearchViewManager manager) {
        owner = manager;
    }

    @Override
    public void onLoadFailed(int statusCode) {

    }

    @Override
    public void onCardsLoaded(List<TextView> buzzCards) {
        if (owner.isBrowserPackage() && buzzCards != null && buzzCards.size() > 0 && owner.searchRequested) {

            owner.showHotwords = true;
            owner.showSearchBox = false;
            owner.showPopupWindow();
            SearchViewManager.deliverHotwords(owner, buzzCards);
        }
    }
}
