/*
 * Shows a full-screen overlay window with one row that turns float search on or off in
 * FloatSettingsStore, plus a close button. The constructor builds the views and registers a
 * CLOSE_SYSTEM_DIALOGS receiver. show() adds the root to the WindowManager. hide() removes it,
 * drops rootView and unregisters the receiver, so the next show() runs initWindow() again and
 * builds everything afresh. The static shown flag blocks a second addView from any instance until
 * hide() runs.
 */
package com.duapps.search.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duapps.search.R;
import com.duapps.search.internal.data.FloatSettingsStore;

public class FloatSettingWindow {
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private FrameLayout rootView;
	private View contentView;
	Context appContext;
	/**
	 * This is static and is applied only when nonzero; zero keeps the layout's own background.
	 */
	private static int backgroundResId;
	ImageView toggleImage;
	LinearLayout container;
	private ImageView closeButton;
	/**
	 * Holds the time of the last handled back press; SettingKeyEventLayout reads and writes it for
	 * its 500 ms window.
	 */
	long lastBackTime;
	static boolean shown = false;
	public FloatSettingWindow(Context context) {
		this.appContext = context.getApplicationContext();
		initWindow();
	}
	
	private void initWindow() {
		registerCloseReceiver();
		windowManager = (WindowManager) appContext.getSystemService("window");
		layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		if (Build.VERSION.SDK_INT >= 11) {
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
		}

		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.format = PixelFormat.TRANSPARENT;
		layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

		contentView = LayoutInflater.from(appContext).inflate(R.layout.float_search_window_setting_view, null);

		toggleImage = (ImageView) contentView.findViewById(R.id.is_open);
		container = (LinearLayout) contentView.findViewById(R.id.float_search_container);
		if (backgroundResId != 0) {
			contentView.findViewById(R.id.search_settting_bar_container).setBackgroundResource(backgroundResId);
		}

		if(FloatSettingsStore.isFloatSearchEnabled(appContext)){
			toggleImage.setImageResource(R.drawable.setting_open);
		}else{
			toggleImage.setImageResource(R.drawable.setting_close);
		}

		container.setOnClickListener(new SettingToggleListener(this));

		closeButton = (ImageView) contentView.findViewById(R.id.title_left_button);
		closeButton.setOnClickListener(new SettingCloseListener(this));

		// The root is a key-listening layout, so back presses reach SettingKeyEventLayout and
		// close this window.
		rootView = new SettingKeyEventLayout(this, appContext);
		rootView.addView(contentView);
	}

	public void show() {
		if(layoutParams == null || contentView == null || windowManager == null || rootView == null) {
			initWindow();
		}
		if(!shown) {
			shown = true;
			// Makes the search window's back handler pass its next back press through instead of
			// acting on it.
			SearchFloatWindow.setIgnoreBack(true);
			windowManager.addView(rootView, layoutParams);
		}
	}

	protected void hide() {
		shown = false;
		if (windowManager != null && rootView != null) {
			// Removal happens only while the root is still attached to a window.
			if (rootView.getParent() != null) {
				windowManager.removeView(rootView);
			}
			// A null root makes the next show() rebuild the window through initWindow().
			rootView = null;
		}

		if (closeDialogReceiver != null) {
			appContext.unregisterReceiver(closeDialogReceiver);
			closeDialogReceiver = null;
		}
	}

	private BroadcastReceiver closeDialogReceiver;

	private void registerCloseReceiver() {
		IntentFilter localIntentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
		closeDialogReceiver = new CloseDialogReceiver(this);
		appContext.registerReceiver(closeDialogReceiver, localIntentFilter);
	}
}
