/*
 * Dialog inviting the user into the app. The title shows the host application's label, start now
 * launches the configured package, and cancel only closes; both buttons dismiss the dialog and log
 * their click.
 */
package com.fenvevo.emergency.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvevo.emergency.R;

public class UpdateDialog extends Dialog {
	public UpdateDialog(Context context) {
		super(context, R.style.dialog);

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.emergency_update_dialog, null);

		TextView title = (TextView) view.findViewById(R.id.title);
		// Uses the host application's label as the dialog title.
		title.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());

		TextView startNow = (TextView) view.findViewById(R.id.start_now);
		startNow.setOnClickListener(new StartNowClickListener(this, context));

		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new CancelClickListener(this, context));

		setContentView(view);
	}
}
