package com.baidu.simeji.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.simeji.SearchStatistics;
import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.prediction.PredictionManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.util.LogUtils;
import com.duapps.search.DuSearchSdk;
import com.duapps.search.internal.listener.SearchCardListener;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide singleton. It shows a search popup above the keyboard for the current foreground
 * app, in browser or non-browser mode.
 */
public class SearchViewManager {

    /**
     * Exact package names that switch on browser mode. Matching is case-sensitive equality only.
     */
    private static final String[] BROWSER_PACKAGES = {"com.android.chrome", "org.mozilla.firefox", "com.flynx", "com.opera.mini.native",
            "mobi.mgeek.TunnyBrowser", "com.ilegendsoft.mercury", "org.adblockplus.browser", "com.ghostery.android.ghostery",
            "com.kudaponi.bestpuffinbrowsertricks", "info.guardianproject.orfox", "com.UCMobile.intl", "com.mx.browser.star", "com.boatbrowser.free",
            "com.baidu.browser.inter", "com.edge.player", "com.transsion.phoenix", "com.ksmobile.cb", "com.opera.browser", "com.apusapps.browser",
            "com.kangoroeinc.freepuffinpuffinwebbrowsertips2017", "mark.via.gp", "com.coccoc.trinhduyet", "com.superapps.browser", "com.gl9.cloudBrowser",
            "com.realindia.indianbrowser", "com.yandex.browser", "com.opera.browser.beta", "com.UCMobile", "com.sec.android.app.sbrowser", "com.android.browser"};

    private static SearchViewManager instance = null;

    private View anchorView, dismissView, contentGap;
    /**
     * Static, so there is at most one popup reference, and dismissWindow clears it.
     */
    private static PopupWindow popupWindow;

    Context context;
    EditText searchEdit;
    private RelativeLayout searchContent;
    private LinearLayout searchList;
    private ImageView closeIcon;
    private int popupWidth, popupHeight, xOffset, yOffset;
    String packageName;

    private boolean popupShowing;
    private boolean browserMode = false;

    boolean searchRequested = false;
    boolean showHotwords = false;
    boolean showSearchBox = false;
    boolean hasInteracted = false;
    boolean usedSearchBox = false;

    private TextWatcher textWatcher;
    private BroadcastReceiver closeDialogReceiver;

    /**
     * Filled lazily from the "search_switch" preference. release() sets it back to null so the
     * next check reads the preference again.
     */
    private AtomicBoolean enabled = null;

    private SearchCardListener searchCallback = new SearchResultCallback(this);

    // Entry point for the search callback, which lives outside this class.
    static void deliverHotwords(SearchViewManager manager, List<TextView> hotwords) {
        manager.addBuzzCards(hotwords);
    }

    /**
     * Only the first caller's context is stored; later contexts are ignored.
     */
    public static SearchViewManager getInstance(Context context) {
        if (null == instance) {
            synchronized (SearchViewManager.class) {
                if (null == instance) {
                    instance = new SearchViewManager(context);
                }
            }
        }

        return instance;
    }

    private SearchViewManager(Context context) {
        this.context = context;
    }

    /**
     * Does nothing while the feature is disabled. Otherwise it records the package and registers a
     * receiver for ACTION_CLOSE_SYSTEM_DIALOGS.
     */
    public void onPackageChanged(String currentPackageName) {
        if (this.isEnabled()) {
            packageName = currentPackageName;

            if (closeDialogReceiver == null) {
                closeDialogReceiver = new CloseSystemDialogsReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.registerReceiver(closeDialogReceiver, filter);
            }

            // For com.android.vending no search is requested; only non-browser mode is logged.
            if ("com.android.vending".equals(currentPackageName)) {
                browserMode = false;
                SearchStatistics.logBrowserMode(browserMode);
            } else {
                searchRequested = true;
                // Only browser packages pass searchCallback to loadHotWords; every other package
                // only prefetches.
                if (isBrowserPackage()) {
                    browserMode = true;
                    DuSearchSdk.loadHotWords(context, searchCallback);
                } else {
                    browserMode = false;
                    DuSearchSdk.prefetchHotWords(context);
                }
                SearchStatistics.logBrowserMode(browserMode);
            }
        }
    }

    /**
     * Works as a toggle. A showing popup is hidden (logged as action 2) whatever the flags are.
     * Otherwise the flags are stored first, because createPopupWindow reads them, and the popup is
     * shown (action 1).
     */
    public void showPopup(boolean showHotwords, boolean showSearchbox) {
        LogUtils.debugTagged("SearchViewManager", "展示popupwindow，是否应该展示热词区域==" + showHotwords + "是否需要展示搜索框区域" + showSearchbox);
        this.showSearchBox = showSearchbox;
        this.showHotwords = showHotwords;
        if (popupShowing) {
            hidePopup();
            SearchStatistics.logPopupAction(browserMode, 2);
        } else {
            showPopupWindow();

            // Hotwords are added after showPopupWindow because searchList exists only once
            // createPopupWindow has inflated the layout.
            if (this.showHotwords) {
                List<TextView> hotwords = DuSearchSdk.getHotWordViews(context);
                addBuzzCards(hotwords);
            }

            SearchStatistics.logPopupAction(browserMode, 1);
        }
    }

    /**
     * The first call caches the preference, so later changes to it are not seen until release().
     */
    public boolean isEnabled() {
        if (enabled == null) {
            boolean enableSetting = PreferenceHelper.getBooleanPreference(context, "search_switch", false);
            enabled = new AtomicBoolean(enableSetting);
        }
        return enabled.get();
    }

    public boolean isPopupShowing() {
        return popupShowing;
    }

    public boolean isSearchBoxVisible() {
        return isPopupShowing() && searchContent != null && searchContent.getVisibility() == View.VISIBLE;
    }

    public void release() {
        hidePopup();
        enabled = null;
        if (null != closeDialogReceiver) {
            context.unregisterReceiver(closeDialogReceiver);
            closeDialogReceiver = null;
        }
        DuSearchSdk.release(context);
    }

    public boolean isBrowserMode() {
        return browserMode;
    }

    /**
     * searchRequested is cleared even when no popup is showing. The box-use statistic is logged
     * once per interaction: 0 if the box was used, 1 otherwise.
     */
    public void hidePopup() {
        searchRequested = false;
        if (popupShowing) {
            popupShowing = false;

            // The same watcher object is reused across popups, so it is detached from this popup's
            // edit text.
            if (searchEdit != null) {
                searchEdit.removeTextChangedListener(textWatcher);
            }
            if (hasInteracted) {
                SearchStatistics.logSearchBox("use", usedSearchBox ? 0 : 1);
                hasInteracted = false;
            }
            dismissWindow();
        }
    }

    private void dismissWindow() {
        // Any exception from dismiss is swallowed, so the reference is always cleared.
        if (popupWindow != null) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
            }
            popupWindow = null;
        }
    }

    /**
     * Shuffles a copy so the caller's list keeps its order. Only the first five shuffled words can
     * appear. searchList must already be inflated.
     */
    private void addBuzzCards(List<TextView> hotwords) {
        List<TextView> copy = new ArrayList<>(hotwords);
        Collections.shuffle(copy);
        BuzzCardSwipe card = new BuzzCardSwipe(context, com.android.inputmethod.latin.SearchSource.id, copy);

        searchList.addView(card);

        SearchStatistics.logHotwordsShown(browserMode, DuSearchSdk.getHotWordSource(context));
    }

    private void measureLayout() {
        Resources res = context.getResources();
        int kbHeight;
        // A missing keyboard height counts as 0. For example, a 1920 px screen with an 800 px
        // keyboard and a 72 px status bar gives a popup 1048 px high.
        Integer standardHeight = KeyboardHeightHelper.getTotalHeight(context);
        kbHeight = standardHeight == null ? 0 : standardHeight;

        xOffset = 0;
        // xOffset is 0, so the popup spans the full screen width.
        popupWidth = DensityUtils.getScreenWidth() - xOffset * 2;
        int statusBarHeight = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        popupHeight = res.getDisplayMetrics().heightPixels - kbHeight - statusBarHeight;
        yOffset = 0;
    }

    private PopupWindow createPopupWindow() {
        measureLayout();

        RelativeLayout view = (RelativeLayout) View.inflate(context, R.layout.search_view_container, null);
        searchList = (LinearLayout) view.findViewById(R.id.search_list);
        contentGap = view.findViewById(R.id.kb_search_content_gap);
        searchContent = (RelativeLayout) view.findViewById(R.id.kb_search_content);
        searchEdit = (EditText) view.findViewById(R.id.kb_search_content_edittext);
        closeIcon = (ImageView) view.findViewById(R.id.kb_search_content_close);
        dismissView = view.findViewById(R.id.clickable_dismiss);


        // Exactly one of the hotword list and the spacer is visible.
        if (showHotwords) {
            searchList.setVisibility(View.VISIBLE);
            contentGap.setVisibility(View.GONE);
        } else {
            searchList.setVisibility(View.GONE);
            contentGap.setVisibility(View.VISIBLE);
        }

        // The interaction flags are reset for each new popup that has a search box.
        if (showSearchBox) {
            AnalyticsManager.reportEvent("search_edittext", (String) null);
            hasInteracted = false;
            usedSearchBox = false;
            if (textWatcher == null) {
                textWatcher = new SearchTextWatcher(this);
            }
            searchContent.setVisibility(View.VISIBLE);
            dismissView.setVisibility(View.VISIBLE);
            closeIcon.setOnClickListener(new ClearClickListener(this));
            searchEdit.setOnEditorActionListener(new SearchActionListener(this));
            searchEdit.addTextChangedListener(textWatcher);
            dismissView.setOnClickListener(new SearchToggleListener(this));
        } else {
            searchContent.setVisibility(View.GONE);
            dismissView.setVisibility(View.GONE);
            if (browserMode) {
                SearchStatistics.logSearchBox("fail", 0);
            } else {
                SearchStatistics.logSearchBox("fail", 1);
            }
        }

        // The window is taller than popupHeight by the triangle dimension.
        int triangleHeight = context.getResources().getDimensionPixelSize(R.dimen.search_triangle_height);
        popupWindow = new PopupWindow(view, popupWidth, popupHeight + triangleHeight);
        // Only a popup with a visible search box becomes focusable, so its edit text can receive
        // key input.
        if (searchContent.getVisibility() == View.VISIBLE) {
            popupWindow.setFocusable(true);
            PredictionManager.setPopupTouchModal(popupWindow, false);
        }

        return popupWindow;
    }

    /**
     * Does nothing while a popup is marked as showing. showAtLocation throws BadTokenException
     * when the anchor's window token is not valid.
     */
    final void showPopupWindow() {
        if (!popupShowing) {
            anchorView = InputViewController.getInstance().getMainKeyboardView();
            PopupWindow popup = createPopupWindow();
            if (popup != null && anchorView != null) {
                try {
                    popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, yOffset);
                    popupShowing = true;
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Linear scan of the fixed list; a null packageName matches no entry.
     */
    final boolean isBrowserPackage() {
        boolean browser = false;
        for (String s : BROWSER_PACKAGES) {
            if (s.equals(packageName)) {
                browser = true;
                break;
            }
        }
        return browser;
    }

}
