/*
 * Refreshes the swipe search state when an alarm broadcast carries id 6 in its "a_f" extra.
 */
package com.duapps.search.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duapps.ad.base.LogHelper;
import com.duapps.search.internal.core.SearchSwipeManager;

public class NewUserProtectReceiver extends BroadcastReceiver {

	public NewUserProtectReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The extra defaults to -1, so a broadcast without it is logged but never causes a
		// refresh.
		int alarmId = intent.getIntExtra("a_f", -1);
		LogHelper.e("NewUserProtectReceiver" , "onReceive" + alarmId);
		if( alarmId == 6 ) {
			LogHelper.e("NewUserProtectReceiver" , "FLOAT_SEARCH_WINDOW_NEW_USER_PROTECT_ALARM" + alarmId);
			SearchSwipeManager.getInstance(context).refresh();
		}
	}

}
