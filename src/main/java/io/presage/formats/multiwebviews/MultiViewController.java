package io.presage.formats.multiwebviews;

import android.view.View;
import android.view.ViewGroup;

import io.presage.ads.NewAd;
import io.presage.bridge.AdJavascriptInterface;
import io.presage.helper.Permissions;
import io.presage.views.ManagedViewsLayout;
import io.presage.views.ZoneWebView;

/**
 * Runs a multi-view ad in its layout: each zone's web view gets the ad's JavaScript bridge and
 * loads its page, back closes the ad, and the video player's events go to the ad.
 */
public class MultiViewController implements ViewGroup.OnHierarchyChangeListener,
        ManagedViewsLayout.OnBackListener {

    private final NewAd ad;
    private final ManagedViewsLayout container;

    public MultiViewController(NewAd ad, ManagedViewsLayout container, Permissions permissions) {
        this.ad = ad;
        this.container = container;
    }

    public void start() {
        container.setOnHierarchyChangeListener(this);
        container.setOnBackListener(this);
    }

    public void destroy() {
        container.setOnHierarchyChangeListener(null);
        container.setOnBackListener(null);
        for (String name : container.getManagedWebViewNames()) {
            ((ZoneWebView) container.getView(name)).destroy();
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ZoneWebView) {
            ZoneWebView webView = (ZoneWebView) child;
            webView.addJavascriptInterface(new AdJavascriptInterface(ad), "Presage");
            webView.loadUrl(webView.getUrl());
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    @Override
    public void onBack() {
        ad.onFormatEvent("close");
    }

    public void onVideoPrepared() {
        ad.onFormatEvent("video_prepared");
    }

    public void onVideoProgress(String position) {
        ad.onFormatEvent("video_progress");
    }

    public void onVideoCompleted() {
        ad.onFormatEvent("video_completed");
    }

    public void onVideoBuffering(String state) {
        ad.onFormatEvent("video_buffering_" + state);
    }
}
