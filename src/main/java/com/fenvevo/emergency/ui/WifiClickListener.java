/*
 * Click handler for the network dialog's Wi-Fi entry. It opens the Wi-Fi settings through
 * NetworkUtils and then dismisses the dialog.
 */
package com.fenvevo.emergency.ui;

import android.content.Context;
import android.view.View;

import com.fenvevo.emergency.util.NetworkUtils;

 class WifiClickListener implements View.OnClickListener {
	final NetworkSwitchDialog dialog;
	final Context context;

	WifiClickListener(NetworkSwitchDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		NetworkUtils.openWifiSettings(context);
		dialog.dismiss();
	}
}
