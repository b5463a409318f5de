/*
 * Hosts the search screen: a search bar above one container that holds either the ad page, the web
 * result page or the no-network page, each found by its tag. A launch or new intent may carry a
 * bundle with a source tag, URL and query. With network and both URL and query present, results
 * load directly; otherwise the ad page shows. Helper listeners in this package read
 * fragmentManager, adCallback, searchSourceTag and networkReceived, and call loadWebPage. A
 * connectivity receiver, registered first in onCreate and unregistered in onDestroy, restores the
 * ad page on reconnect.
 */
package com.duapps.search.ui.act;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.duapps.ad.base.LogHelper;
import com.duapps.search.R;
import com.duapps.search.internal.data.SearchDataManager;
import com.duapps.search.internal.session.SearchSessionManager;
import com.duapps.search.internal.stats.SearchStatsTracker;
import com.duapps.search.internal.utils.NetworkUtils;
import com.duapps.search.ui.fragment.AdFragment;
import com.duapps.search.ui.fragment.NoNetFragment;
import com.duapps.search.ui.fragment.SearchResultCallback;
import com.duapps.search.ui.fragment.WebViewFragment;
import com.duapps.search.ui.view.DuSearchView;

public class SearchFragmentActivity extends FragmentActivity {

	private DuSearchView searchBar;
	/**
	 * Shared with the package's listeners, which find pages by the tags "adFragemet",
	 * "webViewFragment" and "noNetFragment".
	 */
	FragmentManager fragmentManager;
	private String searchUrl;
	private String searchContent;
	/** 到搜索引擎的来源 */
	String searchSourceTag = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerNetworkReceiver();
		fragmentManager = getSupportFragmentManager();
		getSupportFragmentManager().executePendingTransactions();
		setContentView(R.layout.du_search_fragment_activity);

		// When the bundle is present but a key is missing, Bundle.getString returns null, so
		// searchSourceTag can become null here. Without the bundle, the tag stays empty and no URL
		// is set, so the ad-page path is taken.
		Bundle yahooBundle = getIntent().getBundleExtra("yahooBundleKey");
		if (yahooBundle != null) {
			searchSourceTag = yahooBundle.getString("searchSourceTagKey");
			searchUrl = yahooBundle.getString("searchUrl");
			searchContent = yahooBundle.getString("searchContentKey");
			if (!TextUtils.isEmpty(searchSourceTag)) {
				SearchStatsTracker.getInstance(SearchFragmentActivity.this).reportSourceTag(searchSourceTag);
			}
			// Used by onKeyDown: when true, back exits instead of creating a new ad page.
			skipAdOnBack = yahooBundle.getBoolean("swdbto_key", false);
		}

		// 查找 搜索条
		searchBar = (DuSearchView) findViewById(R.id.du_search_bar);
		searchBar.setOnSearchBarOnFocusListener(new BlackBgVisibilityListener(this));

		searchBar.setOnSearchItemClickListener(new SearchItemClickHandler(this));
		searchBar.setSourceTag(searchSourceTag);

		SearchStatsTracker.getInstance(getApplicationContext()).reportSearchPageShow();
		// 网络是否连接
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			// Results open directly only if both URL and query are set; if either is missing, the
			// ad page shows.
			if (TextUtils.isEmpty(searchUrl) || TextUtils.isEmpty(searchContent)) {
				// 网络已连接，显示广告页,如果未有广告挂件，需要加载进去
				if (fragmentManager.findFragmentByTag("adFragemet") == null) {
					Fragment adFragment = new AdFragment();
					((AdFragment) adFragment).setCallback(adCallback);
					Bundle bundle = new Bundle();
					bundle.putString("sourceTagKey", searchSourceTag);
					adFragment.setArguments(bundle);
					fragmentManager.beginTransaction().replace(R.id.container, adFragment, "adFragemet").commit();
				} else {
					// 广告页已存在，重新设置回调
					((AdFragment) fragmentManager.findFragmentByTag("adFragemet")).setCallback(adCallback);
				}
			} else {
				// 有网络，并且也有搜索url和内容，则默认呈现webview fragment
				searchBar.setCurrentSearchContent(searchContent);
				loadWebPage(searchUrl, 2);
			}
		} else {
			// Without network, the no-network page replaces whatever the container holds.
			Fragment noNetView = new NoNetFragment();
			fragmentManager.beginTransaction().replace(R.id.container, noNetView, "noNetFragment").commit();
		}

	}

	private long lastBackPressTime;

	private boolean skipAdOnBack;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 按返回键时先收起下拉搜索框，在返回
			if (searchBar.isDropdownShowing()) {
				searchBar.hideDropdown();
				// Closing the dropdown uses up this press; super is not called, so the activity
				// stays open.
				return false;
			}
			long currentTimeMills = System.currentTimeMillis();
			// Presses less than 500 ms apart skip the page logic. Example: presses at 1000 ms and
			// 1300 ms are 300 ms apart, so the second goes straight to default handling.
			if (currentTimeMills - lastBackPressTime < 500) {
				return super.onKeyDown(keyCode, event);
			}
			// Recorded only after the dropdown check, so closing the dropdown does not start the
			// 500 ms window.
			lastBackPressTime = currentTimeMills;
			WebViewFragment webFragment = (WebViewFragment) fragmentManager.findFragmentByTag("webViewFragment");
			AdFragment adFragment = (AdFragment) fragmentManager.findFragmentByTag("adFragemet");
			NoNetFragment noNetFragment = (NoNetFragment) fragmentManager.findFragmentByTag("noNetFragment");
			// 显示带搜索结果页
			if (webFragment != null && webFragment.isAdded()) {
				// A true result from goBack ends handling here; false falls through to the checks
				// below.
				if (webFragment.goBack()) {
					return false;
				}
			}
			// 显示断网状态
			if (noNetFragment != null && noNetFragment.isAdded()) {
				return super.onKeyDown(keyCode, event);
			}

			// 显示广告
			if (adFragment == null) {
				if (skipAdOnBack) {
					return super.onKeyDown(keyCode, event);
				}
				adFragment = new AdFragment();
				Bundle bundle = new Bundle();
				bundle.putString("sourceTagKey", searchSourceTag);
				adFragment.setArguments(bundle);
				adFragment.setCallback(adCallback);
				fragmentManager.beginTransaction().replace(R.id.container, adFragment, "adFragemet").commitAllowingStateLoss();
				return false;
			} else {
				// An existing ad page gets the callback set again before the press gets default
				// handling.
				adFragment.setCallback(adCallback);
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * One instance, created before onCreate runs, shared by every ad page this activity creates
	 * and by NetworkChangeReceiver.
	 */
	SearchResultCallback adCallback = new SearchCallbackListener(this);

	private BroadcastReceiver networkReceiver;;

	/**
	 * False until the receiver's first broadcast has been seen.
	 */
	boolean networkReceived;

	private void registerNetworkReceiver() {
		// Filters on the connectivity-change action by its string value.
		IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		networkReceiver = new NetworkChangeReceiver(this);
		registerReceiver(networkReceiver, filter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null only if onCreate never reached registration; unregistering stops broadcasts from
		// reaching a destroyed activity.
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}
		if (searchBar != null) {
			searchBar.destroy();
		}
		// Ends the search session and releases search data when this screen goes away.
		SearchSessionManager.getInstance(SearchFragmentActivity.this).endSession();
		SearchDataManager.getInstance(SearchFragmentActivity.this).release();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogHelper.d("SearchFragmentActivity", "onNewIntent");
		// Unlike onCreate, a new intent without URL and query leaves the current page alone. If
		// the intent has no bundle, the earlier tag, URL and query are kept, so an earlier URL
		// loads again.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			Bundle yahooBundle = intent.getBundleExtra("yahooBundleKey");
			if (yahooBundle != null) {
				searchSourceTag = yahooBundle.getString("searchSourceTagKey");
				searchUrl = yahooBundle.getString("searchUrl");
				searchContent = yahooBundle.getString("searchContentKey");
			}
			searchBar.setSourceTag(searchSourceTag);
			if (!TextUtils.isEmpty(searchUrl) && !TextUtils.isEmpty(searchContent)) {
				searchBar.setCurrentSearchContent(searchContent);
				loadWebPage(searchUrl, 2);
			}
		} else {
			Fragment noNetView = new NoNetFragment();
			fragmentManager.beginTransaction().replace(R.id.container, noNetView, "noNetFragment").commit();
		}
	}

	/**
	 * Loads url in place when an attached result page with a live WebView exists. Otherwise it
	 * creates a page with url, urlType and the source tag as arguments and swaps it into the
	 * container. urlType reaches only new pages, and each call here passes 2.
	 */
	void loadWebPage(String url, int urlType) {
		WebViewFragment webviewFragment = (WebViewFragment) fragmentManager.findFragmentByTag("webViewFragment");
		if (webviewFragment != null && webviewFragment.isAdded() && webviewFragment.getWebView() != null) {
			webviewFragment.loadUrl(url);
		} else {
			WebViewFragment webView = new WebViewFragment();
			Bundle bundle = new Bundle();
			bundle.putString("searchUrl", url);
			bundle.putInt("searchUrlType", urlType);
			bundle.putString("searchSourceTagKey", searchSourceTag);
			webView.setArguments(bundle);
			fragmentManager.beginTransaction().replace(R.id.container, webView, "webViewFragment").commitAllowingStateLoss();
		}
	}

}
