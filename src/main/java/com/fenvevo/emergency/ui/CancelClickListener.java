/*
 * Click handler for the update dialog's cancel button. It dismisses the dialog first, then records
 * a cancel click with Analytics under the "em" category.
 */
package com.fenvevo.emergency.ui;

import android.content.Context;
import android.view.View;

import com.fenvevo.emergency.util.Analytics;

 class CancelClickListener implements View.OnClickListener {
	final UpdateDialog dialog;
	final Context context;

	CancelClickListener(UpdateDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		
		// 统计点击
		Analytics.getInstance(context).logEvent("em",
				"em_dialog_cancel_click", Integer.valueOf(1));
	}
}
