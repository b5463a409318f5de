/*
 * Start-now button of the update dialog. It launches the package named by the current
 * UpdateConfig, dismisses the dialog, then logs an enter click with Analytics.
 */
package com.fenvevo.emergency.ui;

import android.content.Context;
import android.view.View;

import com.fenvevo.emergency.EmergencyConfigHolder;
import com.fenvevo.emergency.config.UpdateConfig;
import com.fenvevo.emergency.util.Analytics;
import com.fenvevo.emergency.util.IntentUtils;

class StartNowClickListener implements View.OnClickListener {
	final UpdateDialog dialog;
	final Context context;

	StartNowClickListener(UpdateDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		// The config is read at click time; without one, the click only dismisses the dialog and
		// logs.
		UpdateConfig config = EmergencyConfigHolder.getConfig();

		if (config != null) {
			IntentUtils.launchApp(context, config.getPackageName());
		}

		dialog.dismiss();
		
		// 统计点击
		Analytics.getInstance(context).logEvent("em",
				"em_dialog_enter_click", Integer.valueOf(1));
	}
}
