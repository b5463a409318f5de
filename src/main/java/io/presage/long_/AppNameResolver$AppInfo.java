package io.presage.long_;

import android.graphics.drawable.Drawable;

class AppNameResolver$AppInfo {
	public String       label;
	public Drawable     icon;
	final AppNameResolver outer;

	AppNameResolver$AppInfo(AppNameResolver outer) {
		this.outer = outer;
	}
}
