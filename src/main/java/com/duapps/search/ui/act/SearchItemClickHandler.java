/*
 * Forwards a clicked search-bar item's URL to SearchFragmentActivity.loadWebPage with type 2,
 * which reuses or creates the result page.
 */
package com.duapps.search.ui.act;

import com.duapps.ad.base.LogHelper;
import com.duapps.search.ui.view.OnSearchItemClickListener;

class SearchItemClickHandler implements OnSearchItemClickListener {

	final SearchFragmentActivity activity;

	SearchItemClickHandler(SearchFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchItemClick(String url) {
		LogHelper.d("SearchFragmentActivity", "onSearchItemClick");
		activity.loadWebPage(url, 2);
	}
}
