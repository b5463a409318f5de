/*
 * Callback given to ad pages. A chosen search URL loads in the result page with type 2, and a
 * no-network report swaps in the no-network page.
 */
package com.duapps.search.ui.act;

import com.duapps.search.R;
import com.duapps.search.ui.fragment.NoNetFragment;
import com.duapps.search.ui.fragment.SearchResultCallback;

class SearchCallbackListener implements SearchResultCallback {

	final SearchFragmentActivity activity;

	SearchCallbackListener(SearchFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchUrl(String url) {
		activity.loadWebPage(url, 2);
	}

	@Override
	public void onNoNetwork() {
		NoNetFragment noNetFragment = (NoNetFragment) activity.fragmentManager.findFragmentByTag("noNetFragment");
		// An existing tagged page is reused, and the replace is skipped while it is attached, so
		// repeated reports do not queue duplicate transactions.
		if (noNetFragment == null) {
			noNetFragment = new NoNetFragment();
		}

		if (!noNetFragment.isAdded()) {
			activity.fragmentManager.beginTransaction().replace(R.id.container, noNetFragment, "noNetFragment").commitAllowingStateLoss();
		}

	}
}
