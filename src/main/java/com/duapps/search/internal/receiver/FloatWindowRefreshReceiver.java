/*
 * Calls SearchSwipeManager.refresh() when a broadcast arrives, unless its "pkg_from" extra names
 * this app's own package.
 */
package com.duapps.search.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.duapps.ad.base.LogHelper;
import com.duapps.search.internal.core.SearchSwipeManager;

public class FloatWindowRefreshReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String pkg = intent.getStringExtra("pkg_from");
		if(LogHelper.isLogEnabled()) {
			LogHelper.d("FWRefreshReceiver", "onReceive from Pkg: " + pkg);
		}
		// A missing or empty sender package also triggers the refresh, so only a broadcast tagged
		// with this app's own package is ignored.
		if(TextUtils.isEmpty(pkg) || context == null || !pkg.equals(context.getPackageName())) {
			// 刷新广播
			SearchSwipeManager.getInstance(context).refresh();
		}
	}

}
