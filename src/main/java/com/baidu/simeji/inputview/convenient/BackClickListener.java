/*
 * Handles a tap on the back button. It records a statistic for input view types 1 and 3. Under
 * view type 1 it also moves the emoji menu dialog preference from 0 to 1, but only while it is
 * still 0. Last, it sends key code -16 to the layout's keyboard action listener as a press
 * followed by a release.
 */
package com.baidu.simeji.inputview.convenient;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.preferences.PreferenceHelper;

class BackClickListener implements View.OnClickListener {
    final ConvenientLayout layout;

    BackClickListener(ConvenientLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (InputViewController.getInstance().isViewType(1) ||
                InputViewController.getInstance().isViewType(3)) {
            StatisticReporter.recordStatistic(100185);
        }
        if (InputViewController.getInstance().isViewType(1) &&
                PreferenceHelper.getIntPreference(layout.getContext(), "key_emoji_menu_dialog_state", 0) == 0) {
            PreferenceHelper.saveIntPreference(layout.getContext(), "key_emoji_menu_dialog_state", 1);
        }
        // The listener is read when the click happens, so it is whichever one
        // setKeyboardActionListener set most recently.
        layout.keyboardActionListener.onCodeInput(-16, -1, -1, false);
        layout.keyboardActionListener.onReleaseKey(-16, false);
    }
}
