/*
 * Maps taps in SettingActivity's list by position: 0 opens InputMethodSubtypeSettingActivity, 1
 * goes through InputActivity.start with SettingsConstants.TAG, and 2 opens FaqActivity.
 */
package com.baidu.simeji.settings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity activity;

    SettingItemClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // Only positions 0 to 2 are handled and any other position does nothing, so the list order
        // must match these cases.
        switch (position) {
            case 0:
                intent = new Intent(activity, InputMethodSubtypeSettingActivity.class);
                activity.startActivity(intent);
                break;
            case 1:
                InputActivity.start(activity, SettingsConstants.TAG);
                break;
            case 2:
                intent = new Intent(activity, FaqActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
