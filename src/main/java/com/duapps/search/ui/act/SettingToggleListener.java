/*
 * Each click flips the stored floating-search flag and sets the activity's toggle image to match
 * the new state.
 */
package com.duapps.search.ui.act;

import android.view.View;

import com.duapps.search.R;
import com.duapps.search.internal.data.FloatSettingsStore;

class SettingToggleListener implements View.OnClickListener {

	SettingToggleListener(FloatSearchSettingsActivity settingActivity) {
		this.activity = settingActivity;
	}

	final FloatSearchSettingsActivity activity;

	@Override
	public void onClick(View v) {
		boolean isOpen = FloatSettingsStore.isFloatSearchEnabled(activity.getApplicationContext());
		// The stored flag, not the current image, decides the new state.
		if (!isOpen) {
			activity.toggleImage.setImageResource(R.drawable.setting_open);
			FloatSettingsStore.setFloatSearchEnabled(activity.getApplicationContext(), true);

		} else {
			activity.toggleImage.setImageResource(R.drawable.setting_close);
			FloatSettingsStore.setFloatSearchEnabled(activity.getApplicationContext(), false);
			// Turning the flag off can also hide the row when the setting is no longer available;
			// turning it on leaves visibility unchanged.
			if (!FloatSettingsStore.isFloatSettingAvailable(
					activity.getApplicationContext())) {
				activity.searchContainer.setVisibility(View.GONE);
			}
		}
	}
}
