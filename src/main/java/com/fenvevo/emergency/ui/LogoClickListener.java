/*
 * Forwards clicks on the title bar logo to the bar's back callback, and does nothing while none is
 * set.
 */
package com.fenvevo.emergency.ui;

import android.view.View;

 class LogoClickListener implements View.OnClickListener {
	final TitleBar titleBar;

	LogoClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		if (titleBar.backCallback != null) {
			titleBar.backCallback.onBack();
		}
	}

}
