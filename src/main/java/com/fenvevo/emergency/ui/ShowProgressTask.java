/*
 * Shows the progress views only if the activity is still downloading when the task runs.
 */
package com.fenvevo.emergency.ui;

 class ShowProgressTask implements Runnable {
	final EmergencyUpdateActivity activity;

	ShowProgressTask(EmergencyUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.downloading) {
			activity.setProgressVisible(true);
		}
	}
}
