/*
 * Resolves an ad click inside a full-screen layout that holds a WebView and a centered spinner.
 * The constructor first tries the starting url as a deep link: if some activity can open it, that
 * activity is started and no WebView is built. Otherwise the WebView loads the url, and its client
 * reports each redirect to the ClickManager, restarts a one-shot "last redirection" timer, hands
 * deep links to the system and hides the spinner when a page finishes. The back key, deep links
 * and, when configured, focus loss go through closeWebView, which tears the WebView down in
 * stopLoading and then calls the subclass's onNeedToClose. Orientation changes call only
 * stopLoading.
 */
package com.belbelix.androidsdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belbelix.androidsdk.logging.BelbelixLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This view is responsible for resolving click. It has and embedded Web View, and takes care of the redirections.
 */
abstract class RedirectWebView extends RelativeLayout implements View.OnKeyListener {

    /**
     * Delay in milliseconds for the last-redirection timer, passed to postDelayed; being static
     * final, it is read from the general configuration once when the class is initialized.
     */
    final static Integer latestRedirection = DynamicConfiguration.getIntFallbackToDefault("general", DynamicConfiguration.Settings.latestRedirection);

    /**
     * Prepended to every tracker event name, so the trackers map is keyed like "click_load",
     * "click_finish", "click_market" and "click_lastRedirection".
     */
    final String PREFIX = "click_";
    /**
     * Webview
     */
    WebView mWebView;


    /**
     * Maps event names to lists of tracker urls; when it is null, trackEvent does nothing.
     */
    HashMap<String, List<String>> trackers;

    ClickManager clickManager;

    /**
     * One-shot task that is posted only from shouldOverrideUrlLoading, so it fires only after at
     * least one redirect, once latestRedirection ms pass with no further redirect.
     */
    Runnable checkLatestRedirection;

    /**
     * Spinner for feedback
     */
    ProgressBar mProgressBar;

    /**
     * Set with keywords. If a loaded resource url contains one of these keywords an BelbelixLog will be sent
     */
    List<String> keywords = null;
    /**
     * Should close the webpage if it losses focus... from phone calls, home button etc.
     */
    boolean killOnFocusLost = false;

    /**
     * Used only to reset the click counter under this model's id; when it is null the reset is
     * skipped.
     */
    BaseModel model = null;

    /**
     * Original click url, kept as the key under which the ClickManager records every later
     * redirect.
     */
    String initLoadingUrl = null;

    /**
     * Stops loading on any orientation update; it is disabled and cleared in stopLoading.
     */
    OrientationListener orientationListener = null;

    /**
     * Constructor
     *
     * @param context       the hosting Activity
     * @param initLoadingUrl url that will be loaded by the WebView
     */
    public RedirectWebView(Context context, @NonNull final ClickManager clickManager,
                           @NonNull String initLoadingUrl, HashMap<String, List<String>> trackers, BaseModel model) {
        super(context);

        checkLatestRedirection = new Runnable() {
            @Override
            public void run() {
                trackEvent(PREFIX + "lastRedirection");
                logEvent("Funnel|RedirectWebView latestRedirection", "");
                // Nulling the field makes shouldOverrideUrlLoading stop rescheduling, so
                // "click_lastRedirection" is tracked at most once per view.
                checkLatestRedirection = null;
            }
        };

        this.model = model;
        this.trackers = trackers;
        this.clickManager = clickManager;

        // Runs before anything loads, so keywords and killOnFocusLost are already set when
        // resources are checked or focus is lost.
        setupDebug();

        this.initLoadingUrl = initLoadingUrl;

        String knownRedirection = initLoadingUrl;
        // When the redirection map is enabled, loading starts from whatever url the ClickManager
        // maps this click url to, not the click url itself.
        if (DynamicConfiguration.getBoolean("general", DynamicConfiguration.Settings.clickRedirectionMap)) {
            knownRedirection = clickManager.getKnownRedirection(initLoadingUrl);
        }

        // If user selects option to download the app, there is no need to show the webview
        if (canForwardToGooglePlay(knownRedirection)) {
            // canForwardToGooglePlay has already closed the view here, and mWebView, mProgressBar
            // and orientationListener stay null; "click_load" is not tracked on this path.
            return;
        }

        // Instantiate the WebView
        mWebView = new WebView(context);
        // Enable Javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Disable public Zoom Tools
        mWebView.getSettings().setSupportZoom(false);
        // Enable wide viewport
        mWebView.getSettings().setUseWideViewPort(true);
        // Use overview mode by default
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Confgigure webView Client
        mWebView.setWebViewClient(new WebViewClient() {
            // Counts onPageFinished calls, so "click_finish" is tracked only for the first
            // finished page even though every redirect hop can finish one.
            int finishCalled = 0;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                logEvent("Funnel|RedirectWebView onPageStarted", url);
            }

            /**
             * Restarts the latest redirection timer and forwards deep links to android so that it loads Google market
             *
             * @param view The WebView that is initiating the callback.
             * @param url The url to be loaded.
             * @return true if the url was forwarded and the WebView must not load it*/
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);

                // Each redirect cancels the pending timer and posts it again, so it fires only
                // once the chain has been quiet for latestRedirection ms.
                if (checkLatestRedirection != null) {
                    removeCallbacks(checkLatestRedirection);
                    postDelayed(checkLatestRedirection, latestRedirection);
                }

                logEvent("Funnel|RedirectWebView redirect", url);
                // Records the newest hop against the original click url.
                clickManager.setLastRedirection(RedirectWebView.this.initLoadingUrl, url);

                // Returning true keeps the WebView from loading a url that has already been handed
                // to another app.
                return canForwardToGooglePlay(url);
            }

            /**
             * Handle errors. This kind of errors happen when there a protocol that Webview doesn't know how to use.
             * Such as market:// etc.
             *
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    getContext().startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(failingUrl)));
                    closeWebView();
                } catch (Exception e) {
                    BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "RedirectFragment | Could not start redirect Activity", e, "url", failingUrl);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (finishCalled < 1)
                    trackEvent(PREFIX + "finish");
                finishCalled++;

                mProgressBar.setVisibility(View.GONE);
                resetHandleClickCount();
                logEvent("Funnel|RedirectWebView Finished", url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                checkLoadedResource(url);
            }

        });

        // load
        mWebView.loadUrl(knownRedirection);

        // Setup progress bar
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        mProgressBar.setVisibility(View.VISIBLE);

        // A 60 dp square converted to pixels for this screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.convertToPixels(60, context), Utils.convertToPixels(60, context));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setBackgroundColor(0xFFFFFFFF);

        // linking views
        addView(mProgressBar, params);
        addView(mWebView);
        setContentDescription("RedirectLayout");
        // Enable touch events and set focus
        mWebView.setFocusableInTouchMode(true);
        // The WebView needs focus for the back key to reach onKey.
        mWebView.requestFocus();
        mWebView.setOnKeyListener(this);

        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        orientationListener = new OrientationListener(context) {
            @Override
            void onOrientationUpdated(int orientation) {
                RedirectWebView.this.logEvent("Funnel|RedirectWebView_orientationChanged_" + orientation, "");
                // Only tears down the WebView; unlike the back key, it does not call
                // onNeedToClose.
                RedirectWebView.this.stopLoading();
            }
        };

        trackEvent(PREFIX + "load");
        logEvent("Funnel|RedirectWebView load", initLoadingUrl);
    }

    /**
     * Intercept key events on the Layout, in case of the Back button
     */
    @Override
    public boolean onKey(View paramView, int pParamInt, KeyEvent pParamKeyEvent) {
        // Acts only on the back key's ACTION_UP, so a single press closes once; the down event and
        // all other keys return false and keep their default handling.
        boolean ret = false;
        switch (pParamInt) {
            case KeyEvent.KEYCODE_BACK:
                if (pParamKeyEvent.getAction() == KeyEvent.ACTION_UP) {
                    logEvent("Funnel|RedirectWebView_KEYCODE_BACK", "");
                    try {
                        closeWebView();
                    } catch (Exception e) {
                    }
                    ret = true;
                }
                break;
            default:
                break;
        }
        return ret;
    }

    abstract void onNeedToClose();

    /**
     * The WebView is torn down before the subclass is told to close.
     */
    void closeWebView() {
        stopLoading();
        onNeedToClose();
    }

    /**
     * Opens the url in another app only when Utils.isDeepLink accepts it and some activity
     * resolves the intent; then it tracks "click_market", closes this view and returns true,
     * otherwise it returns false and the caller goes on loading in the WebView.
     */
    boolean canForwardToGooglePlay(String url) {
        if (url != null) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            boolean canForward = Utils.isDeepLink(url) && Utils.isActivityAvailable(getContext(), intent);
            if (canForward) {
                trackEvent(PREFIX + "market");
                getContext().startActivity(intent);
                closeWebView();
                return true;
            }
        }
        return false;
    }

    void trackEvent(String event) {
        // Events missing from the map are ignored.
        if (trackers != null && trackers.containsKey(event))
            Utils.triggerTracker(trackers.get(event));
    }


    /**
     * Reads the debug object of the general configuration; any JSON error is swallowed, and
     * whatever was parsed before the error is kept.
     */
    protected void setupDebug() {
        try {
            JSONObject secObj = DynamicConfiguration.getObject("general", DynamicConfiguration.Settings.debug);

            if (secObj == null)
                return;

            if (secObj.has("clickResources")) {
                keywords = new ArrayList<String>();
                JSONArray arr = secObj.getJSONArray("clickResources");
                for (int i = 0, len = arr.length(); i < len; i++) {
                    keywords.add(arr.getString(i));
                }
            }

            if (secObj.has("killOnFocusLost")) {
                killOnFocusLost = secObj.getBoolean("killOnFocusLost");
            }

        } catch (Exception e) {
        }
    }

    /**
     * A url that matches several keywords is logged once for each keyword it matches.
     */
    void checkLoadedResource(String url) {
        if (keywords != null) {
            for (String keyword : keywords) {
                if (url.contains(keyword)) {
                    logEvent("Funnel|RedirectWebView Resource", url);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Focus loss always resets the click counter, but it closes the view only when the debug
        // setting killOnFocusLost is true.
        if (!hasWindowFocus) {
            logEvent("Funnel|RedirectWebView_onWindowFocusChanged_false", "");

            resetHandleClickCount();

            if (killOnFocusLost) {
                closeWebView();
            }
        }
    }

    /**
     * Stops the WebView from loading, and stops any progress.
     */
    void stopLoading() {
        logEvent("Funnel|RedirectWebView_stopLoading", "");

        resetHandleClickCount();

        if (mWebView != null) {
            try {
                // The WebView is detached, blanked and stopped, and its clients are cleared before
                // destroy.
                removeView(mWebView);
                mWebView.loadUrl("about:blank");
                mWebView.stopLoading();
                // onPause is called only on API levels above 11.
                if (android.os.Build.VERSION.SDK_INT > 11) {
                    mWebView.onPause();
                }
                mWebView.setWebViewClient(null);
                mWebView.setWebChromeClient(null);
                mWebView.destroy();
            } catch (Exception e) {
                BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "RedirectFragment_stopLoading", e);
            }
            // Nulled even when teardown throws, so a later stopLoading, for example from the back
            // key after an orientation change, skips this block.
            mWebView = null;
        }

        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }

    void resetHandleClickCount() {
        if (model != null)
            clickManager.getHandleClickCount().reset(model.getId());
    }

    void logEvent(String message, String url) {
        // Tags each entry with the hash codes of this view and of its WebView (empty once the
        // WebView is gone), so entries from different redirect views can be told apart.
        BelbelixLogger.BelbelixLog(true, BelbelixLogger.Levels.DEBUG, message, null, "Redirect",
                Integer.toString(this.hashCode()), "webview", mWebView != null ? Integer.toString(mWebView.hashCode()) : "", "url", url);
    }
}
