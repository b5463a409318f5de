/*
 * WebViewClient that logs page loads and passes them to optional listeners. Page start, page
 * finish, URL overrides and resource requests each go to the one listener set for them, and any
 * listener left unset is skipped. It keeps the URL of the latest started page so that each
 * resource request is reported together with the page that made it.
 */
package io.presage.formats.multiwebviews;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.presage.util.Logger;

public class MultiWebViewClient extends WebViewClient {

    private PageStartedListener pageStartedListener;

    private PageFinishedListener pageFinishedListener;

    private UrlOverrideListener urlOverrideListener;

    private ResourceRequestListener resourceRequestListener;

    /**
     * Volatile because shouldInterceptRequest runs on a WebView background thread while
     * onPageStarted writes this field on the UI thread; it is null until the first page starts.
     */
    private volatile String currentUrl;

    public void setPageStartedListener(PageStartedListener pageStartedListener) {
        this.pageStartedListener = pageStartedListener;
    }

    public void setPageFinishedListener(PageFinishedListener pageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener;
    }

    public void setUrlOverrideListener(UrlOverrideListener listener) {
        this.urlOverrideListener = listener;
    }

    public void setResourceRequestListener(ResourceRequestListener resourceRequestListener) {
        this.resourceRequestListener = resourceRequestListener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.info("MultiWebViewClient", String.format("Page started to be loaded: %s", url));
        super.onPageStarted(view, url, favicon);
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
        // Only http, https or a missing scheme are left to the WebView. Any other scheme, e.g.
        // "tel:123", returns true so the WebView does not load it, and the listener is told which
        // case applied.
        boolean isOverriden = (scheme == null || scheme.equals("http") || scheme.equals("https")) ? false : true;
        if (urlOverrideListener != null) {
            urlOverrideListener.onUrlOverride(view, url, isOverriden);
        }
        return isOverriden;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The default response is returned unchanged; the listener only observes the request, with
        // the last started page as its source.
        WebResourceResponse resp = super.shouldInterceptRequest(view, url);
        if (resourceRequestListener != null) {
            resourceRequestListener.onResourceRequest(view, currentUrl, url);
        }
        return resp;
    }

    public interface PageStartedListener {
        void onPageStarted(WebView view, String url);
    }

    public interface PageFinishedListener {
        void onPageFinished(WebView view, String url);
    }

    public interface UrlOverrideListener {
        void onUrlOverride(WebView view, String url, boolean overriden);
    }

    public interface ResourceRequestListener {
        void onResourceRequest(WebView view, String sourceUrl, String resourceUrl);
    }
}
