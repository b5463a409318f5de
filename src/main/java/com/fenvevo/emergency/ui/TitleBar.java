/*
 * Wraps a title bar that is already in the activity's layout. The child views are looked up once
 * inside the container, and each setter returns this so calls can chain. Logo clicks go through
 * LogoClickListener to backCallback, and setting a non-null callback also makes the logo visible.
 */
package com.fenvevo.emergency.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvevo.emergency.R;
import com.fenvevo.emergency.util.DisplayUtils;

 public final class TitleBar {

	private View container;// 最外层
	private View paddingView;
	private ImageView logoView;
	private TextView titleView;
	BackCallback backCallback;// 不为空的时候左上角图标可以点击

	public static TitleBar create(Activity activity, int containerId) {
		return new TitleBar(activity, containerId);
	}

	private TitleBar(Activity activity, int containerId) {

		container = activity.findViewById(containerId);
		paddingView = container.findViewById(R.id.paddingBegin);
		logoView = (ImageView) container.findViewById(R.id.logo);
		logoView.setOnClickListener(new LogoClickListener(this));
		titleView = (TextView) container.findViewById(R.id.title);
	}

	 public TitleBar setTitle(final CharSequence title) {
		// A null or empty title sets an empty string.
		if (TextUtils.isEmpty(title)) {
			titleView.setText("");
		} else {
			titleView.setText(title.toString());
		}
		return this;
	}

	public TitleBar setLogoVisible(final boolean visible) {
		ViewGroup.LayoutParams params = paddingView.getLayoutParams();
		// The leading padding is 9 dp beside a visible logo and 16 dp when the logo is gone,
		// converted to pixels.
		int width = visible ? 9 : 16;
		params.width = DisplayUtils.dpToPx(paddingView.getContext(), width);
		paddingView.requestLayout();

		logoView.setVisibility(visible ? View.VISIBLE : View.GONE);

		return this;
	}

	public TitleBar setBackCallback(BackCallback backCallback) {
		if (backCallback != null) {
			showLogo();
		}

		// Passing null only stops logo clicks from acting; it does not hide the logo.
		this.backCallback = backCallback;

		return this;
	}

	public TitleBar showLogo() {
		setLogoVisible(true);
		return this;
	}

}
