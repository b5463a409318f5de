/*
 * Reacts to connectivity broadcasts for SearchFragmentActivity. When the network is back, it
 * dismisses the no-network page's dialog and puts the ad page in the container if neither an ad
 * page nor a result page is present.
 */
package com.duapps.search.ui.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.duapps.ad.base.LogHelper;
import com.duapps.search.R;
import com.duapps.search.internal.utils.NetworkUtils;
import com.duapps.search.ui.fragment.AdFragment;
import com.duapps.search.ui.fragment.NoNetFragment;

class NetworkChangeReceiver extends BroadcastReceiver {

	final SearchFragmentActivity activity;

	NetworkChangeReceiver(SearchFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Android delivers the sticky connectivity state as soon as registerReceiver is called, so
		// the first broadcast is skipped. networkReceived becomes true after it, and only later
		// changes take effect.
		if (activity.networkReceived) {
			if (NetworkUtils.isNetworkAvailable(context)) {
				NoNetFragment noNetFragment = (NoNetFragment) activity.fragmentManager.findFragmentByTag("noNetFragment");
				if (noNetFragment != null) {
					LogHelper.d("SearchFragmentActivity", "noNetFragment.dismissDialog");
					noNetFragment.dismissDialog();
				}
				// On reconnect, the ad page is added only when neither it nor a result page exists,
				// with the shared adCallback and the current source tag.
				if (activity.fragmentManager.findFragmentByTag("adFragemet") == null
						&& activity.fragmentManager.findFragmentByTag("webViewFragment") == null) {
					LogHelper.d("SearchFragmentActivity", "add new ad fragment");
					Fragment adFragment = new AdFragment();
					((AdFragment) adFragment).setCallback(activity.adCallback);
					Bundle bundle = new Bundle();
					bundle.putString("sourceTagKey", activity.searchSourceTag);
					adFragment.setArguments(bundle);
					// The tag spelling must match the activity's lookups. commitAllowingStateLoss
					// lets the swap go through even if the broadcast arrives after the activity
					// saved its state.
					activity.fragmentManager.beginTransaction().replace(R.id.container, adFragment, "adFragemet").commitAllowingStateLoss();
				}
			}
		}
		activity.networkReceived = true;
	}
}
