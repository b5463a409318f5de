/*
 * Routes the back key first to the overlay view and then to a showing trigger mode dialog,
 * returning whether either one consumed it.
 */
package com.daldato.lazyswipe;

import android.view.View;

import com.daldato.lazyswipe.ui.BackKeyListener;
import com.daldato.lazyswipe.utils.PrefUtils;

class BackPressHandler implements BackKeyListener {
    final SwipeWindowManager swipeWindow;

    BackPressHandler(SwipeWindowManager swipeWindow) {
        this.swipeWindow = swipeWindow;
    }

    @Override
    public boolean onBackKey() {
        // The overlay gets the key only while it is visible. If its handleBack returns false, the
        // dialog check runs next, and a false result lets the key pass on.
        if (swipeWindow.overlayView != null
                && swipeWindow.overlayView.getVisibility() == View.VISIBLE
                && swipeWindow.overlayView.handleBack()) {
            PrefUtils.reportEvent(swipeWindow.context, "ds_acuk",
                    "2");
            return true;
        } else if (swipeWindow.triggerModeDialog != null
                && swipeWindow.triggerModeDialog.isShowing()) {
            swipeWindow.triggerModeDialog.finishWithResult(true);
            return true;
        }
        return false;
    }
}
