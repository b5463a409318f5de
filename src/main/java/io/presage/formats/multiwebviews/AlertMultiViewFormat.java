/*
 * Shows a multi-zone ad as a window added through WindowManager rather than inside an Activity.
 * show creates the layout, starts a MultiViewController and adds the layout with overlay or
 * frame-based window params. It then fills the layout with one ZoneWebView per "zones" entry and
 * reports "shown". hide removes the window, destroys the controller and calls onHide.
 */
package io.presage.formats.multiwebviews;

import android.content.Context;
import android.view.WindowManager;

import io.presage.ads.NewAd;
import io.presage.ads.NewAdController;
import io.presage.ads.NewAdViewer;
import io.presage.helper.Permissions;
import io.presage.model.Zone;
import io.presage.long_.ViewUtil;
import io.presage.views.ManagedViewsLayout;
import io.presage.views.ZoneWebView;

import java.util.List;

public class AlertMultiViewFormat extends NewAdViewer {

    private MultiViewController multiViewController;

    private ManagedViewsLayout container;

    public AlertMultiViewFormat(NewAdController controller, NewAd ad, Permissions permissions, int opts) {
        super(controller, ad, permissions, opts);
    }

    @Override
    public void show() {
        container = new ManagedViewsLayout(this.context);
        multiViewController = new MultiViewController(ad, container, permissions);
        multiViewController.start();
        WindowManager windowManager = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        Zone frame = this.ad.getOverridedParameterValue("frame", Zone.class);
        WindowManager.LayoutParams params = null;
        // Without a "frame" zone the window uses the overlay params; with one, the window bounds
        // and background come from that zone.
        if (frame == null) {
            params = ViewUtil.createOverlayParams();
        } else {
            params = ViewUtil.createWindowParams(context, frame);
            ViewUtil.setZoneBackground(container, frame);
        }
        windowManager.addView(container, params);
        List<Zone> zoneList = this.ad.getOverridedParameterValue("zones", List.class);
        if (zoneList != null) {
            for (Zone z : zoneList) {
                ZoneWebView webview = ZoneWebView.create(context, permissions, z);
                container.addManagedView(webview);
            }
        }
        this.ad.onFormatEvent("shown");
        this.onShow();
    }

    @Override
    public void hide() {
        // The fields are nulled after cleanup, so a repeated hide, or a hide before show, skips
        // removeView and destroy and only calls onHide.
        if (container != null) {
            WindowManager windowManager = (WindowManager) this.context
                    .getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(container);
            container = null;
        }
        if (multiViewController != null) {
            multiViewController.destroy();
            multiViewController = null;
        }
        this.onHide();
    }
}
