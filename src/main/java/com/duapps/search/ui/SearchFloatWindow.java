/*
 * Builds and shows a full-screen search overlay: a search bar above a container holding the
 * suggestion panel, a result page or a no-network view, chosen from network state and the launch
 * Bundle. Helper classes in this package keep a reference to the window and work on its
 * package-private fields. SearchRootLayout handles back, ConnectivityChangeReceiver swaps in
 * suggestions when the network returns, and the listener classes route searches to showResult()
 * and exits to release(). The static created flag allows one live window: the constructor does
 * nothing while it is set, and release() clears it.
 */
package com.duapps.search.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.duapps.ad.base.LogHelper;
import com.duapps.search.R;
import com.duapps.search.internal.data.SearchDataManager;
import com.duapps.search.internal.session.SearchSessionManager;
import com.duapps.search.internal.core.SearchSwipeManager;
import com.duapps.search.internal.stats.SearchStatsTracker;
import com.duapps.search.internal.utils.DisplayUtils;
import com.duapps.search.internal.utils.NetworkUtils;
import com.duapps.search.ui.view.DuSearchView;
import com.duapps.search.ui.view.NoNetworkView;
import com.duapps.search.ui.view.OnSearchDismissListener;
import com.duapps.search.ui.view.OnSearchExitListener;
import com.duapps.search.ui.view.OnSuggestPanelListener;
import com.duapps.search.ui.view.SearchResultView;
import com.duapps.search.ui.view.SuggestPanel;

public class SearchFloatWindow {

	/**
	 * Set by the first constructor that builds a window and cleared only by release(); while it is
	 * true, new instances stay empty.
	 */
	static boolean created = false;
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private FrameLayout windowRoot;
	FrameLayout rootContent;
	FrameLayout resultContainer;
	DuSearchView searchBar;
	View homeContentView;
	View suggestView;
	Context appContext;
	private BroadcastReceiver connectivityReceiver;
	private BroadcastReceiver closeDialogReceiver;
	long lastBackTime;
	/**
	 * Stays false until the first connectivity broadcast arrives; ConnectivityChangeReceiver
	 * ignores that first one.
	 */
	boolean connectedOnce;
	String sourceTag = "";
	NoNetworkView homeView;
	SuggestPanel suggestPanel;
	SearchResultView searchResult;
	private String searchUrl;
	private String searchContent;
	int searchSid;
	/**
	 * Static so FloatSettingWindow can set it; SearchRootLayout clears it on the next back press,
	 * and release() resets it.
	 */
	static boolean ignoreBack = false;
	/**
	 * Read from "swdbto_key": when true, a back press the result page cannot take closes the whole
	 * window instead of only the result page.
	 */
	boolean keepOnBack;
	ViewGroup resultView;

	/**
	 * These shared listener instances are also handed to a panel built later by
	 * ConnectivityChangeReceiver.
	 */
	OnSearchExitListener exitCallback = new SearchWindowExitCallback(this);
	OnSearchDismissListener dismissCallback = new SearchWindowDismissCallback(this);
	OnSuggestPanelListener searchViewCallback = new SearchViewListener(this);

	public SearchFloatWindow(Context context, Bundle bundle) {
		if(!created) {
			created = true;
			if (bundle != null) {
				sourceTag = bundle.getString("searchSourceTagKey");
				searchUrl = bundle.getString("searchUrl");
				searchContent = bundle.getString("searchContentKey");
				searchSid = bundle.getInt("searchSidKey");
				LogHelper.d("SearchWindow", "sid : " + searchSid);
				if (!TextUtils.isEmpty(sourceTag)) {
					SearchStatsTracker.getInstance(context).reportSourceTag(sourceTag);
				}
				keepOnBack = bundle.getBoolean("swdbto_key", false);
			}

			this.appContext = context.getApplicationContext();
			// Both receivers are registered before the window is added, and release() unregisters
			// both.
			registerConnectivityReceiver();
			registerCloseReceiver();
			windowManager = (WindowManager) appContext.getSystemService("window");
			layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
			layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			if (Build.VERSION.SDK_INT >= 11) {
				layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
			}

			// FLAG_LAYOUT_IN_SCREEN lays the window over the whole screen, so the
			// status-bar-height top padding below keeps the content under the status bar.
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.format = PixelFormat.TRANSPARENT;
			layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

			rootContent = (FrameLayout) LayoutInflater.from(appContext).inflate(R.layout.du_search_fragment_activity, null);
			rootContent.setPadding(0, DisplayUtils.getStatusBarHeight(appContext), 0, 0);
			searchBar = (DuSearchView) rootContent.findViewById(R.id.du_search_bar);
			searchBar.setOnSearchBarOnFocusListener(new BlackBgVisibilityCallback(this));
			searchBar.setOnSearchItemClickListener(new SearchItemClickCallback(this));
			searchBar.setSourceTag(sourceTag);
			resultContainer = (FrameLayout) rootContent.findViewById(R.id.container);

			SearchStatsTracker tracker = SearchStatsTracker.getInstance(appContext);
			tracker.reportSearchPageShow();

			windowRoot = new SearchRootLayout(this, appContext);
			windowRoot.addView(rootContent);
			windowManager.addView(windowRoot, layoutParams);

			// Online with both a URL and query text, the result page opens directly with the query
			// in the bar; online otherwise, suggestions show; offline, only the no-network view is
			// added.
			if(NetworkUtils.isNetworkAvailable(appContext)) {
				if(!TextUtils.isEmpty(searchUrl) && !TextUtils.isEmpty(searchContent)) {
					searchBar.setCurrentSearchContent(searchContent);
					showResult(searchUrl, 2);
				} else {
					if (suggestPanel == null) {
						Bundle suggestBundle = new Bundle();
						suggestBundle.putString("sourceTagKey", sourceTag);
						suggestBundle.putInt("sidKey", searchSid);
						suggestPanel = new SuggestPanel(appContext, suggestBundle);
						suggestView = suggestPanel.createView(rootContent);
						if(suggestView != null) {
							resultContainer.addView(suggestView);
							suggestPanel.setSearchListener(searchViewCallback);
							suggestPanel.setDismissListener(dismissCallback);
							suggestPanel.setExitListener(exitCallback);
						}
					} else {
						suggestPanel.setSearchListener(searchViewCallback);
					}
				}
			} else {
				homeView = new NoNetworkView(appContext);
				homeContentView = homeView.createView(rootContent);
				if(homeContentView != null) {
					resultContainer.addView(homeContentView);
				}
			}
		}
	}

	private void registerConnectivityReceiver () {
		IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		connectivityReceiver = new ConnectivityChangeReceiver(this);
		appContext.registerReceiver(connectivityReceiver, intentFilter);
	}

	private void registerCloseReceiver() {
		IntentFilter localIntentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
		closeDialogReceiver = new CloseDialogReceiver(this);
		appContext.registerReceiver(closeDialogReceiver, localIntentFilter);
	}

	protected void release() {
		created = false;
		// windowRoot and both receivers are nulled after removal, so a repeated release() skips
		// them.
		if(windowManager != null && windowRoot != null) {
			windowManager.removeView(windowRoot);
			windowRoot = null;
		}

		if(connectivityReceiver != null) {
			appContext.unregisterReceiver(connectivityReceiver);
			connectivityReceiver = null;
		}

		if(searchBar != null) {
			searchBar.destroy();
		}

		SearchSessionManager.getInstance(appContext).endSession();

		SearchDataManager.getInstance(appContext).release();

		if(closeDialogReceiver != null) {
			appContext.unregisterReceiver(closeDialogReceiver);
			closeDialogReceiver = null;
		}

		if(homeView != null) {
			homeView.destroy();
		}

		if(suggestPanel != null) {
			// Clearing the exit listener first means nothing the panel does afterwards reaches
			// release() through it.
			suggestPanel.setExitListener(null);
			suggestPanel.stop();
			suggestPanel.destroy();
		}
		ignoreBack = false;
		if(!SearchSwipeManager.isActive()) {
			SearchSwipeManager.getInstance(appContext).update(null);
		}
	}

	/**
	 * Creates the SearchResultView once and reuses it. With no result page showing, it builds a
	 * new page from the URL, the type flag and the source tag and adds it to the container; with
	 * one showing, it only loads the URL. Every caller here passes type 2. After a back press
	 * removes the page, the next call builds a fresh one.
	 */
	final void showResult(String url, int flag) {
		if(searchResult == null) {
			searchResult = new SearchResultView(appContext);
		}
		if(resultView == null) {
			Bundle bundle = new Bundle();
			bundle.putString("searchUrl", url);
			bundle.putInt("searchUrlType", flag);
			bundle.putString("searchSourceTagKey", sourceTag);
			resultView = searchResult.createView(rootContent, bundle);
			resultContainer.addView(resultView);
		} else {
			searchResult.loadUrl(url);
		}
	}

	public static void setIgnoreBack(boolean b) {
		ignoreBack = b;
	}

}
