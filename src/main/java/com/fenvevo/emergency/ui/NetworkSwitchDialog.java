/*
 * Dialog that offers two ways to get online. Its layout's wifi and apn text views open the Wi-Fi
 * or APN settings through their listeners, and each listener also dismisses this dialog.
 */
package com.fenvevo.emergency.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvevo.emergency.R;

public class NetworkSwitchDialog extends Dialog {

	public NetworkSwitchDialog(final Context context) {
		super(context, R.style.dialog);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent and attached as the dialog's whole content below.
		View view = inflater.inflate(R.layout.network_one_key_switch_layout,
				null);

		TextView wifi = (TextView) view.findViewById(R.id.wifi);
		wifi.setOnClickListener(new WifiClickListener(this, context));

		TextView apn = (TextView) view.findViewById(R.id.apn);
		apn.setOnClickListener(new ApnClickListener(this, context));

		setContentView(view);

	}
}
