/*
 * Checks on every global layout whether the root view spans the full screen. It records the result
 * in the window manager and tells the swipe view manager to leave or enter full-screen mode.
 */
package com.daldato.lazyswipe;

import android.view.ViewTreeObserver;

import com.daldato.lazyswipe.ui.SwipeViewManager;
import com.daldato.lazyswipe.utils.Logger;
import com.daldato.lazyswipe.utils.Settings;

/**
 * Full screen window detector.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SwipeWindowManager swipeWindow;

    GlobalLayoutListener(SwipeWindowManager swipeWindow) {
        this.swipeWindow = swipeWindow;
    }

    @Override
    public void onGlobalLayout() {
        int h = swipeWindow.rootView.getHeight();
        // Full screen means the root height equals either the stored full-screen height or the
        // real screen height; any other height exits full-screen mode.
        if (h != swipeWindow.fullScreenHeight && h != swipeWindow.realScreenHeight) {
            swipeWindow.isFullScreen = false;
            SwipeViewManager.getInstance(swipeWindow.context).exitFullScreen();
        } else {
            swipeWindow.isFullScreen = true;
            Settings settings = Settings.getInstance();
            int autoHideMode = settings.getDisplayMode();
            // Full-screen mode is entered only for display modes 1 or 2, and only when the height
            // matches the real screen or the layout mode is 1; otherwise just the flag changes.
            if ((autoHideMode == 2 || autoHideMode == 1)
                    && (swipeWindow.rootView.getHeight() == swipeWindow.realScreenHeight || settings
                    .getLayoutMode() == 1)) {
                SwipeViewManager.getInstance(swipeWindow.context).enterFullScreen();
            }
        }
        Logger.log("DuSwipeWindowMgr", "onGlobalLayout, is full screen:"
                + swipeWindow.isFullScreen);
    }
}
