/*
 * Close button handler: hides the settings window, which also unregisters its receiver.
 */
package com.duapps.search.ui;

import android.view.View;

class SettingCloseListener implements View.OnClickListener {
    final FloatSettingWindow settingWindow;

    SettingCloseListener(FloatSettingWindow settingWindow) {
        this.settingWindow = settingWindow;
    }

    @Override
    public void onClick(View v) {
        settingWindow.hide();
    }
}
