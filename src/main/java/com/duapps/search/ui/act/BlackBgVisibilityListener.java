/*
 * Shows or hides the activity's black_bg view as the search bar gains or loses focus, and does
 * nothing when the layout has no such view.
 */
package com.duapps.search.ui.act;

import android.view.View;

import com.duapps.search.R;
import com.duapps.search.ui.view.OnSearchBarFocusListener;

class BlackBgVisibilityListener implements OnSearchBarFocusListener {

	final SearchFragmentActivity activity;

	BlackBgVisibilityListener(SearchFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChanged(boolean isShow) {
		if (activity.findViewById(R.id.black_bg) != null) {
			if (isShow) {
				activity.findViewById(R.id.black_bg).setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the view's layout space, so the layout does not
				// shift on each focus change.
				activity.findViewById(R.id.black_bg).setVisibility(View.INVISIBLE);
			}
		}
	}
}
