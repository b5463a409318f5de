/*
 * Receives menu selections as item view types. Type 2 makes the setting activity check whether to
 * show its guide, and every other type is ignored.
 */
package com.daldato.lazyswipe;

import com.daldato.lazyswipe.adapter.SettingSelectionListener;

/**
 * Item handler.
 */
class MenuItemListener implements SettingSelectionListener {
    final SwipeSettingActivity activity;

    MenuItemListener(SwipeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(int index) {
        switch (index) {
        case 2:
            activity.showGuideIfNeeded();
            break;
        default:
            break;
        }
    }
}
