/*
 * Main-thread task that hides the activity's progress bar and percentage text.
 */
package com.fenvevo.emergency.ui;

 class HideProgressTask implements Runnable {
	final EmergencyUpdateActivity activity;

	HideProgressTask(EmergencyUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setProgressVisible(false);
	}
}
