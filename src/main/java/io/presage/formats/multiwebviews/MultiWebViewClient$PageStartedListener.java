package io.presage.formats.multiwebviews;

import android.webkit.WebView;

/**
 * Called after the client has recorded url as the current page.
 */
public interface MultiWebViewClient$PageStartedListener {
    void onPageStarted(WebView view, String url);
}
