/*
 * Screen that offers the configured update. It shows the update text, lets the user start the
 * download or open the app if it is already installed, and tracks download progress. onCreate
 * quits when no valid UpdateConfig is held, and with the extra from=1 it may hand an already
 * downloaded APK straight to the installer. Otherwise it registers for the config URL with
 * DownloadManager, and onDownloadProgress fills fields and posts small Runnable tasks through
 * MainThreadPoster that update the bar, text and button. The static progress and the downloading
 * flag steer what onResume shows.
 */
package com.fenvevo.emergency.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvevo.emergency.EmergencyConfigHolder;
import com.fenvevo.emergency.R;
import com.fenvevo.emergency.config.UpdateConfig;
import com.fenvevo.emergency.common.DebugFlags;
import com.fenvevo.emergency.common.DownloadState;
import com.fenvevo.emergency.download.DownloadInfo;
import com.fenvevo.emergency.download.DownloadListener;
import com.fenvevo.emergency.download.DownloadManager;
import com.fenvevo.emergency.download.DownloadProgress;
import com.fenvevo.emergency.download.FileUtils;
import com.fenvevo.emergency.update.UpdateTracker;
import com.fenvevo.emergency.data.DownloadInfoStore;
import com.fenvevo.emergency.thread.MainThreadPoster;
import com.fenvevo.emergency.util.Analytics;
import com.fenvevo.emergency.util.IntentUtils;
import com.fenvevo.emergency.util.NetworkUtils;
import com.fenvevo.emergency.util.SdCardUtils;

import java.io.File;

/**
 * 只是当前的task显示UI出来。
 */
public class EmergencyUpdateActivity extends Activity implements
		View.OnClickListener, DownloadListener {

	/**
	 * Last computed percentage, shared by every instance of this activity. The value -1 marks no
	 * progress, and both onResume and ResetProgressTask depend on it.
	 */
	static int progress = -1;
	TextView progressInfoView;
	private Button downloadButton;
	private TextView updateInfoView;
	private UpdateConfig config = null;
	DXCommonProgressbar progressBar;
	String statusText;
	int percent = 0;
	/**
	 * True once this activity starts an update, or when UpdateTracker already reports one. It
	 * gates progress display, button state and the automatic install.
	 */
	boolean downloading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without a valid config there is nothing to show, so the activity closes before building
		// views or registering a listener.
		config = EmergencyConfigHolder.getConfig();
		if (config == null || !config.isValid()) {
			finish();
			return;
		}
		int from = getIntent().getIntExtra("from", 0);
		// A from extra of 1 is logged as a notification click, and such launches first try an
		// already finished download.
		if (from == 1) {
			// 统计点击
			Analytics.getInstance(this).logEvent("em",
					"em_notification_click", Integer.valueOf(1));

			// True means the installer was started and this activity finished, so views and the
			// listener are skipped.
			if (tryInstallDownloaded()) {
				return;
			}
		}

		DownloadManager.getInstance().addListener(config.getUrl(), this);

		downloading = UpdateTracker.isUpdating();
		initViews();

		// 统计界面被显示
		Analytics.getInstance(this).logEvent("em",
				"em_page_show", Integer.valueOf(1));
	}

	private void initViews() {
		setContentView(R.layout.emergency_activity);

		TitleBar titleBar = TitleBar.create(this, R.id.titlebar);
		titleBar.setTitle(
				getApplicationInfo().loadLabel(getPackageManager()).toString())
				.setBackCallback(new FinishCallback(this));

		progressBar = (DXCommonProgressbar) findViewById(R.id.progress_bar);
		progressBar.setMax(100);

		downloadButton = (Button) findViewById(R.id.download_button);
		downloadButton.setText(getResources()
				.getString(R.string.update_update_now).toUpperCase());
		downloadButton.setOnClickListener(this);

		updateInfoView = (TextView) findViewById(R.id.update_information);

		updateInfoView.setText(config.getUpdateInfo());

		progressInfoView = (TextView) findViewById(R.id.progress_info);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (DebugFlags.enabled) {
			Log.e("", "getDownloadState   ---" + DownloadState.getState());
			Log.e("", "mProgress " + progress);
		}

		// While downloading, the progress views are shown and the button state follows the
		// download state and the stored progress.
		if (downloading) {
			setProgressVisible(true);

			if (DownloadState.isReady(false) || DownloadState.isActive()) {

				// Only exactly 100 or -1 re-enables the button here; a value of 0 to 99, such as
				// 45 during an active download, leaves it unchanged.
				if (progress < 0 || progress >= 100) {
					if (progress == 100) {
						setButtonEnabled(true);
					} else if (progress == -1) {
						setButtonEnabled(true);
					}
				}

			} else {

				setButtonEnabled(false);
			}

			// A download state of 200 overrides the checks above: the button is enabled and the
			// progress views are hidden.
			if (DownloadState.getState() == 200) {

				setButtonEnabled(true);
				setProgressVisible(false);
			}

		} else {
			setProgressVisible(false);
			setButtonEnabled(true);
		}

		// When offline the button is enabled, so a tap can open the network switch dialog from
		// onClick.
		if (!NetworkUtils.isNetworkConnected(this)) {

			setButtonEnabled(true);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that getIntent below reads its extras rather than the creating
		// intent's.
		setIntent(intent);

		int from = getIntent().getIntExtra("from", 0);

		if (from == 1) {
			// 统计点击
			Analytics.getInstance(this).logEvent("em",
					"em_notification_click", Integer.valueOf(1));

			tryInstallDownloaded();
		}
	}

	@Override
	protected void onDestroy() {
		// Guarded because onCreate may have ended without a config.
		if (config != null) {
			DownloadManager.getInstance().removeListener(config.getUrl(), this);
		}

		super.onDestroy();
	}

	@Override
	public void onDownloadProgress(final DownloadProgress downloadProgress) {
		if (DebugFlags.enabled) {
			Log.e("emergency_new", "onProgress ->>>>mProgress " + progress);
		}

		// Stays 0 when totalBytes is not positive, so the shared progress keeps its previous
		// value.
		int currentProgress = 0;

		try {
			if (downloadProgress.totalBytes > 0) {
				// The 100L makes this long arithmetic: 3,000,000 of 12,000,000 bytes gives
				// 300,000,000 / 12,000,000 = 25.
				currentProgress = (int) ((downloadProgress.downloadedBytes * 100L) / downloadProgress.totalBytes);
				progress = currentProgress;
			}
		} catch (Exception e) {

			if (DebugFlags.enabled) {
				e.printStackTrace();
			}

		}

		// statusText and percent are fields because UpdateViewTask reads them later on the main
		// thread.
		statusText = "";

		// 下载进行中
		if (downloadProgress.status == 192
				|| downloadProgress.status == 190) {

			// Statuses 190 and 192 count as still running: the bar is shown and the text becomes
			// the percentage, for example "25%".
			MainThreadPoster.post(new ShowProgressTask(this));

			statusText = currentProgress + "%";

		} else { // 下载结束（成功或失败）

			// Any other status counts as finished. It is treated as a failure only when the status
			// is not 200 and the percentage is not 100; that resets progress to -1 and re-enables
			// the button.
			if (downloadProgress.status != 200
					&& currentProgress != 100) {
				statusText = getString(R.string.download_failed);

				MainThreadPoster.post(new ResetProgressTask(this));

			} else {
				// 安装apk 下载完成时
				MainThreadPoster.post(new HideProgressTask(this));
				statusText = getString(R.string.download_complete);

				// Reaching 100 with another status still shows the complete text, but only status
				// 200 can lead to installing.
				if (downloadProgress.status == 200) {

					// The install runs only while this activity tracks the download. Progress
					// returns to -1 so that a later onResume re-enables the button.
					if (downloading) {

						progress = -1;
						String filePath = FileUtils.getFilePath(
								downloadProgress.fileName, null);

						File apkFile = new File(filePath);
						if (apkFile.exists()) {
							IntentUtils.installApk(EmergencyUpdateActivity.this,
									filePath);
						}
					}
				}
			}
		}

		// percent keeps its last value when totalBytes is not positive, unlike the local
		// currentProgress.
		try {
			if (downloadProgress.totalBytes > 0) {
				percent = (int) ((downloadProgress.downloadedBytes * 100L) / downloadProgress.totalBytes);
			}
		} catch (Exception e) {
			if (DebugFlags.enabled) {
				e.printStackTrace();
			}
		}

		// Posted last, so the task sees the statusText and percent set above.
		MainThreadPoster.post(new UpdateViewTask(this, downloadProgress));
	}

	@Override
	public void onClick(View view) {
		if (view == downloadButton) {
			// 统计点击
			Analytics.getInstance(this).logEvent("em",
					"em_page_button_click", Integer.valueOf(1));
			boolean installed = false;

			if (config != null) {
				installed = IntentUtils.isInstalled(this,
						config.getPackageName());
			}

			// If the target package is already installed, the button launches it instead of
			// downloading.
			if (installed) {
				IntentUtils.launchApp(this, config.getPackageName());
			} else {

				// When there is no network and DownloadState.isReady(true) is false, the network
				// switch dialog opens. Otherwise an unmounted SD card stops the flow with a toast.
				if (!NetworkUtils.isNetworkConnected(this)
						&& !DownloadState.isReady(true)) {
					new NetworkSwitchDialog(this).show();

				} else if (!SdCardUtils.isSdCardMounted()) {
					Toast.makeText(this, R.string.install_sdcard_not_mounted,
							Toast.LENGTH_SHORT).show();

				} else {
					// Otherwise the update is marked as started, the button is disabled against
					// repeated taps, and UpdateTracker is asked to start updating.
					EmergencyConfigHolder.getInstance().setUpdateStarted(true);

					downloading = true;
					setProgressVisible(true);
					setButtonEnabled(false);

					UpdateTracker.startUpdating();
				}
			}

		}

	}

	/**
	 * 存在已经在SD卡的
	 */
	private boolean tryInstallDownloaded() {
		// Looks up the saved record for the config URL. Only a record with status 200 whose file
		// still exists is installed.
		DownloadInfo info = DownloadInfoStore.get(config.getUrl());
		if (info != null && info.status == 200) {
			String filePath = FileUtils.getFilePath(info.fileName, null);
			if (DebugFlags.enabled) {
				Log.e("emergency_new", "info.mStatus=" + info.status
						+ ", filePath:" + filePath);
			}
			File apkFile = new File(filePath);
			if (apkFile.exists()) {
				// Below API 14 the ACTION_VIEW install intent is sent directly. From 14 on, an
				// ACTION_INSTALL_PACKAGE resolution check must pass first.
				if (android.os.Build.VERSION.SDK_INT < 14) {
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(new File(filePath)),
							"application/vnd.android.package-archive");
					install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(install);
					finish();
					return true;
				} else {
					Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE,
							Uri.fromFile(new File(filePath)));
					if (IntentUtils.canResolve(this, intent)) {
						Intent install = new Intent(Intent.ACTION_VIEW);
						install.setDataAndType(Uri.fromFile(new File(filePath)),
								"application/vnd.android.package-archive");
						install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(install);
						finish();
						return true;
					}
				}

			}
		}
		// False means nothing was installed, and the caller keeps showing the screen.
		return false;
	}

	void setProgressVisible(boolean visible) {
		// The views are null when onCreate exited before initViews, and then the call does
		// nothing.
		if (progressInfoView == null || progressBar == null) {
			return;
		}

		if (visible) {
			progressInfoView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressInfoView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	final void setButtonEnabled(boolean enabled) {
		if (downloadButton == null) {
			return;
		}

		if (enabled) {
			downloadButton.setEnabled(true);
			downloadButton.setClickable(true);
		} else {
			downloadButton.setEnabled(false);
			downloadButton.setClickable(false);
		}
	}
}
