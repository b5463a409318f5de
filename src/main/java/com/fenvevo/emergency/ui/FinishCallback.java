/*
 * Title bar back callback that finishes the given update activity.
 */
package com.fenvevo.emergency.ui;

class FinishCallback implements BackCallback {
	final EmergencyUpdateActivity activity;

	FinishCallback(EmergencyUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBack() {
		activity.finish();
	}
}
