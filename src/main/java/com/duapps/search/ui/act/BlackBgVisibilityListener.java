package com.duapps.search.ui.act;

import android.view.View;

import com.duapps.search.R;
import com.duapps.search.ui.view.OverlayVisibilityListener;

class BlackBgVisibilityListener implements OverlayVisibilityListener {

	final SearchFragmentActivity activity;

	BlackBgVisibilityListener(SearchFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBlackBgVisibilityChanged(boolean isShow) {
		// If the layout has no R.id.black_bg, focus changes do nothing. Hiding uses INVISIBLE, so
		// the view keeps its layout space.
		if (activity.findViewById(R.id.black_bg) != null) {
			if (isShow) {
				activity.findViewById(R.id.black_bg).setVisibility(View.VISIBLE);
			} else {
				activity.findViewById(R.id.black_bg).setVisibility(View.INVISIBLE);
			}
		}
	}
}
