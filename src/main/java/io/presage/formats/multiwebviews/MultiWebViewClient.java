package io.presage.formats.multiwebviews;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.presage.util.Logger;

/**
 * WebViewClient that forwards page start, page finish, link navigation and subresource loads to
 * optional listeners. A listener left null is skipped.
 */
public class MultiWebViewClient extends WebViewClient {

    private MultiWebViewClient$PageStartedListener pageStartedListener;

    private MultiWebViewClient$PageFinishedListener pageFinishedListener;

    private MultiWebViewClient$UrlOverrideListener urlOverrideListener;

    private MultiWebViewClient$ResourceRequestListener resourceRequestListener;

    private volatile String currentUrl;

    public void setPageStartedListener(MultiWebViewClient$PageStartedListener pageStartedListener) {
        this.pageStartedListener = pageStartedListener;
    }

    public void setPageFinishedListener(MultiWebViewClient$PageFinishedListener pageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener;
    }

    public void setUrlOverrideListener(MultiWebViewClient$UrlOverrideListener listener) {
        this.urlOverrideListener = listener;
    }

    public void setResourceRequestListener(MultiWebViewClient$ResourceRequestListener resourceRequestListener) {
        this.resourceRequestListener = resourceRequestListener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.info("MultiWebViewClient", String.format("Page started to be loaded: %s", url));
        super.onPageStarted(view, url, favicon);
        // Recorded so later resource requests can be attributed to the page that was loading.
        this.currentUrl = url;
        if (pageStartedListener != null) {
            pageStartedListener.onPageStarted(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.info("MultiWebViewClient", String.format("Page finished to be loaded: %s", url));
        super.onPageFinished(view, url);
        if (pageFinishedListener != null) {
            pageFinishedListener.onPageFinished(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Only http, https and scheme-less URLs stay in the WebView. Anything else, e.g.
        // "tel:123", returns true, so the WebView does not load it.
        boolean isOverriden = (scheme == null || scheme.equals("http") || scheme.equals("https")) ? false : true;
        if (urlOverrideListener != null) {
            urlOverrideListener.onUrlOverride(view, url, isOverriden);
        }
        return isOverriden;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The default response is returned unchanged; the listener is only notified. This runs on
        // a WebView background thread, not the UI thread.
        WebResourceResponse resp = super.shouldInterceptRequest(view, url);
        if (resourceRequestListener != null) {
            resourceRequestListener.onResourceRequest(view, currentUrl, url);
        }
        return resp;
    }

}
