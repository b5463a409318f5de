/*
 * Closes the settings screen when its title-bar left button is clicked.
 */
package com.duapps.search.ui.act;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final FloatSearchSettingsActivity activity;

	CloseClickListener(FloatSearchSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
