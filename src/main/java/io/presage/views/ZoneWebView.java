package io.presage.views;

import android.annotation.SuppressLint;
import android.content.Context;

import io.presage.formats.multiwebviews.MultiWebChromeClient;
import io.presage.formats.multiwebviews.MultiWebViewClient;
import io.presage.helper.Permissions;
import io.presage.long_.ViewUtil;
import io.presage.model.Zone;

/**
 * The web view of one zone, laid out as the zone says. Its page is loaded once the ad's
 * controller has given it the JavaScript bridge.
 */
public class ZoneWebView extends ManagedWebView {

    private String url;

    private ZoneWebView(Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static ZoneWebView create(Context context, Permissions permissions, Zone zone) {
        ZoneWebView webView = new ZoneWebView(context);
        webView.setName(zone.getName());
        webView.url = zone.getUrl();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MultiWebViewClient());
        webView.setWebChromeClient(new MultiWebChromeClient(zone.getName(), context));
        ViewUtil.setZoneBackground(webView, zone);
        webView.setLayoutParams(ViewUtil.createFrameParams(context, zone));
        return webView;
    }

    public String getUrl() {
        return url;
    }
}
