package io.presage.formats.multiwebviews;

import android.webkit.WebView;

/**
 * overriden is true when the WebView will not load the URL itself.
 */
public interface MultiWebViewClient$UrlOverrideListener {
    void onUrlOverride(WebView view, String url, boolean overriden);
}
