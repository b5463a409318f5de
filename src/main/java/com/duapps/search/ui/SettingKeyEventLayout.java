/*
 * Root of the settings window; it closes the window on the back key.
 */
package com.duapps.search.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

class SettingKeyEventLayout extends FrameLayout {
	final FloatSettingWindow settingWindow;
	SettingKeyEventLayout (FloatSettingWindow settingWindow, Context context) {
		super(context);
		this.settingWindow = settingWindow;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			long currentTime = System.currentTimeMillis();
			// Down and up events of one press both arrive here. One within 500 ms of the last
			// handled press is only passed on, so hide() runs once.
			if (currentTime - this.settingWindow.lastBackTime < 500L) {
				return super.dispatchKeyEvent(event);
			}

			this.settingWindow.lastBackTime = currentTime;
			this.settingWindow.hide();
		}
		return super.dispatchKeyEvent(event);
	}
}
