/*
 * Root view of the search window: it turns the back key into closing the dropdown, stepping back
 * in results, or releasing the window.
 */
package com.duapps.search.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

class SearchRootLayout extends FrameLayout {
	final SearchFloatWindow searchWindow;

	SearchRootLayout(SearchFloatWindow searchWindow, Context context) {
		super(context);
		this.searchWindow = searchWindow;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Down and up events are not told apart, so both count. A pending ignoreBack is consumed
		// and passes through. So does a press within 500 ms of the last handled one.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (SearchFloatWindow.ignoreBack) {
				SearchFloatWindow.ignoreBack = false;
				return super.dispatchKeyEvent(event);
			}
			long currentTime = System.currentTimeMillis();
			// Skipped presses do not move lastBackTime: presses at 1000, 1400 and 1800 ms handle
			// only the first and third.
			if (currentTime - searchWindow.lastBackTime < 500L) {
				return super.dispatchKeyEvent(event);
			}

			searchWindow.lastBackTime = currentTime;
			if (searchWindow.searchBar.isDropdownShowing()) {
				searchWindow.searchBar.hideDropdown();
				return false;
			} else if (searchWindow.searchResult != null && searchWindow.resultView != null) {
				if (!searchWindow.searchResult.goBack()) {
					if(searchWindow.keepOnBack) {
						searchWindow.release();
					} else {
						searchWindow.resultContainer.removeView(searchWindow.resultView);
						searchWindow.resultView = null;
					}
				}
				return false;
			} else {
				searchWindow.release();
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
