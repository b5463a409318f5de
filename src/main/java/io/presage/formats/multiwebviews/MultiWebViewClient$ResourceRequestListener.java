package io.presage.formats.multiwebviews;

import android.webkit.WebView;

/**
 * sourceUrl is the last started page, or null before any page started.
 */
public interface MultiWebViewClient$ResourceRequestListener {
    void onResourceRequest(WebView view, String sourceUrl, String resourceUrl);
}
