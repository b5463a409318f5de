/*
 * Shows the floating-search setting as a toggle image, a clickable row that flips the stored flag
 * through SettingToggleListener, and a close button. onCreate builds the views and attaches the
 * listeners. onResume reads the stored flag and availability again, so the image and the row's
 * visibility follow changes made while the screen was away.
 */
package com.duapps.search.ui.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duapps.search.R;
import com.duapps.search.internal.data.FloatSettingsStore;

public class FloatSearchSettingsActivity extends Activity {

	/**
	 * Package-visible so SettingToggleListener can swap this image and hide the row.
	 */
	ImageView toggleImage;
	LinearLayout searchContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.float_search_window_setting_view);
		toggleImage=(ImageView) findViewById(R.id.is_open);
		searchContainer=(LinearLayout) findViewById(R.id.float_search_container);
		// A nonzero backgroundRes replaces the bar container's layout background; 0 keeps the
		// layout's own background.
		if (backgroundRes!=0) {
			findViewById(R.id.search_settting_bar_container).setBackgroundResource(backgroundRes);
		}	
		boolean isOpen=FloatSettingsStore.isFloatSearchEnabled(FloatSearchSettingsActivity.this);		
		if (isOpen) {
			toggleImage.setImageResource(R.drawable.setting_open);
		}else {
			toggleImage.setImageResource(R.drawable.setting_close);
		}
		searchContainer.setOnClickListener(new SettingToggleListener(this));
		leftButton=(ImageView) findViewById(R.id.title_left_button);
		leftButton.setOnClickListener(new CloseClickListener(this));
	}
	/** 设置栏的背景资源，为 0 时使用布局中的默认背景 */
	private static int backgroundRes=0;
	private ImageView leftButton;
	
	@Override
	protected void onResume() {
		super.onResume();
		boolean isOpen=FloatSettingsStore.isFloatSearchEnabled(FloatSearchSettingsActivity.this);
		if (isOpen) {
			toggleImage.setImageResource(R.drawable.setting_open);
		}else {
			toggleImage.setImageResource(R.drawable.setting_close);
		}		
		// The row is hidden when the floating setting is unavailable, even if the stored flag is
		// on.
		if (FloatSettingsStore.isFloatSettingAvailable(getApplicationContext())) {
			searchContainer.setVisibility(View.VISIBLE);
		}else {
			searchContainer.setVisibility(View.GONE);	
		}
	}
}
