package com.duapps.search.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.duapps.search.internal.utils.ScreenUtils;

/**
 * A web view showing search results. Links open in the same view, so back steps through them.
 */
public class SearchResultView {

    /**
     * searchUrlType of a search on the engine; such a URL gets the session id. Type 1 is a page
     * the server linked to, loaded as it is.
     */
    static final int URL_TYPE_SEARCH = 2;

    private final Context context;
    private WebView webView;

    public SearchResultView(Context context) {
        this.context = context;
    }

    /**
     * Builds the view and loads the bundle's "searchUrl" (of type "searchUrlType").
     */
    public ViewGroup createView(ViewGroup parent, Bundle bundle) {
        FrameLayout root = new FrameLayout(context);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        if (bundle != null) {
            String url = bundle.getString("searchUrl");
            if (url != null) {
                if (bundle.getInt("searchUrlType", URL_TYPE_SEARCH) == URL_TYPE_SEARCH) {
                    url = ScreenUtils.decorateUrl(context, url);
                }
                webView.loadUrl(url);
            }
        }
        return root;
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Steps back in the page history; false when there is nothing to go back to.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
