package io.presage.formats.multiwebviews;

import android.webkit.WebView;

/**
 * Called once per onPageFinished, after the default handling runs.
 */
public interface MultiWebViewClient$PageFinishedListener {
    void onPageFinished(WebView view, String url);
}
