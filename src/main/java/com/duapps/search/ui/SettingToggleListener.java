/*
 * Flips the float search setting when its row is tapped, storing the new value and switching the
 * icon to match.
 */
package com.duapps.search.ui;

import android.view.View;

import com.duapps.search.R;
import com.duapps.search.internal.data.FloatSettingsStore;

class SettingToggleListener implements View.OnClickListener {
    final FloatSettingWindow settingWindow;

    SettingToggleListener(FloatSettingWindow settingWindow) {

        this.settingWindow = settingWindow;
    }

    @Override
    public void onClick(View v) {
        if (!FloatSettingsStore.isFloatSearchEnabled(settingWindow.appContext)) {
            settingWindow.toggleImage.setImageResource(R.drawable.setting_open);
            FloatSettingsStore.setFloatSearchEnabled(settingWindow.appContext, true);
        } else {
            settingWindow.toggleImage.setImageResource(R.drawable.setting_close);
            FloatSettingsStore.setFloatSearchEnabled(settingWindow.appContext, false);
            // This applies only when turning off: if the setting is no longer available, the row
            // is hidden with GONE, so it cannot be turned back on until the window is rebuilt.
            if(!FloatSettingsStore.isFloatSettingAvailable(settingWindow.appContext)) {
                settingWindow.container.setVisibility(View.GONE);
            }
        }
    }
}
