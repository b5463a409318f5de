/*
 * Main-thread task that pushes the activity's latest percent and statusText into the progress
 * views, reading them when it runs rather than when it was posted. It re-enables the button once a
 * tracked download reports status 200.
 */
package com.fenvevo.emergency.ui;

import com.fenvevo.emergency.download.DownloadProgress;

class UpdateViewTask implements Runnable {
	final EmergencyUpdateActivity activity;
	final DownloadProgress downloadProgress;

	UpdateViewTask(EmergencyUpdateActivity activity,
			DownloadProgress downloadProgress) {
		this.activity = activity;
		this.downloadProgress = downloadProgress;
	}

	@Override
	public void run() {
		activity.progressBar.setProgress(activity.percent);
		activity.progressInfoView.setText(activity.statusText);

		if (activity.downloading
				&& downloadProgress.status == 200) {
			activity.setButtonEnabled(true);
		}
	}
}
