/*
 * Chrome client for the multi-view web views that sends pop-up windows back into their opener and
 * logs page-side events under a per-view tag. onCreateWindow gives WebView a throwaway child view.
 * Once the child starts loading a real URL, that URL is loaded in the originating view and the
 * child is destroyed. The other overrides log console output, JavaScript dialogs, storage quota
 * and geolocation prompts, then defer to WebChromeClient's default handling, so dialogs and
 * prompts behave as they would without this client.
 */
package io.presage.formats.multiwebviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.presage.util.Logger;

public class MultiWebChromeClient extends WebChromeClient {
    /**
     * Label put in front of each log line so that output from several web views can be told apart.
     */
    private String tag;

    private Context context;

    public MultiWebChromeClient(String t, Context c) {
        this.tag = t;
        this.context = c;
    }

    /**
     * Returning true tells WebView that a new window was supplied; the transport message must be
     * sent for the child to receive the pop-up's request.
     */
    @Override
    public boolean onCreateWindow(final WebView view, boolean isDialog, boolean userGesture,
            Message resultMsg) {
        final WebView childView = new WebView(context);
        // Pages requested for the new window are loaded into the originating view
        childView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView pageView, String url, Bitmap favicon) {
                if (view != null) {
                    Logger.debug("onCreateWindow url", url);
                    // about:blank is ignored because a new window can load it before its real
                    // target; once a non-blank URL arrives, it is forwarded and the child is
                    // stopped and destroyed.
                    if (url != null && !url.equalsIgnoreCase("about:blank")) {
                        view.loadUrl(url);
                        // The child has served its purpose once the target URL is known.
                        pageView.stopLoading();
                        pageView.destroy();
                    }
                }
            }
        });
        // resultMsg.obj carries the WebViewTransport through which WebView receives the child
        // view.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(childView);
        resultMsg.sendToTarget();
        return true;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logger.debug("MultiWebChromeClient", String.format("[%s] %s -- From line %s of %s",
                this.tag, consoleMessage.message(), Integer.toString(consoleMessage.lineNumber()),
                consoleMessage.sourceId()));
        // Deferring to super keeps the default return value, so the message is not marked as
        // handled here.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Logger.warn("MultiWebChromeClient", String.format("[%s] onJsAlert %s [%s]", this.tag,
                message, url));
        // Returning super's result lets WebView show its default dialog for the alert; the same
        // holds for confirm and prompt below.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Logger.warn("MultiWebChromeClient", String.format("[%s] onJsConfirm %s [%s]", this.tag,
                message, url));
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        Logger.warn("MultiWebChromeClient", String.format("[%s] onJsPrompt %s [%s]", this.tag,
                message, url));
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
            long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        Logger.error("MultiWebChromeClient", String.format("[%s] onExceededDatabaseQuota [%s]",
                this.tag, url));
        super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize,
                totalUsedQuota, quotaUpdater);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
            WebStorage.QuotaUpdater quotaUpdater) {
        Logger.error("MultiWebChromeClient",
                String.format("[%s] onReachedMaxAppCacheSize", this.tag));
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        Logger.info(
                "MultiWebChromeClient",
                String.format("[%s] onGeolocationPermissionsShowPrompt [%s]", this.tag,
                        origin));
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        Logger.warn("MultiWebChromeClient",
                String.format("[%s] onGeolocationPermissionsHidePrompt", this.tag));
        super.onGeolocationPermissionsHidePrompt();
    }
}
