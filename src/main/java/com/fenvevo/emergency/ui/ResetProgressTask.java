/*
 * Main-thread task after a failed download. It resets the shared progress to -1 and re-enables the
 * button.
 */
package com.fenvevo.emergency.ui;

class ResetProgressTask implements Runnable {
	final EmergencyUpdateActivity activity;

	ResetProgressTask(EmergencyUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		EmergencyUpdateActivity.progress = -1;
		activity.setButtonEnabled(true);
	}
}
