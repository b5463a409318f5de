/*
 * Shows a multi-zone ad as the content of an Activity. show builds a ManagedViewsLayout, starts a
 * MultiViewController on it, sizes it from the ad's optional "frame" zone, then adds one
 * ZoneWebView per "zones" entry before reporting "shown". hide destroys the controller and
 * finishes the Activity.
 */
package io.presage.formats.multiwebviews;

import android.app.Activity;
import android.widget.FrameLayout;

import io.presage.ads.NewAd;
import io.presage.ads.NewAdController;
import io.presage.ads.NewAdViewer;
import io.presage.helper.Permissions;
import io.presage.model.Zone;
import io.presage.long_.ViewUtil;
import io.presage.views.ManagedViewsLayout;
import io.presage.views.ZoneWebView;

import java.util.List;

public class ActivityMultiViewHelper extends NewAdViewer {

    /**
     * Field initialisers run after the superclass constructor returns, so this reads the context
     * set there; a context that is not an Activity fails here with ClassCastException.
     */
    private Activity activity = (Activity) context;

    private MultiViewController multiViewController;

    private ManagedViewsLayout container;

    public ActivityMultiViewHelper(NewAdController controller, NewAd ad, Permissions permissions, int opts) {
        super(controller, ad, permissions, opts);
    }

    @Override
    public void show() {
        container = new ManagedViewsLayout(this.context);
        multiViewController = new MultiViewController(ad, container, permissions);
        multiViewController.start();
        Zone frame = this.ad.getOverridedParameterValue("frame", Zone.class);
        FrameLayout.LayoutParams params = null;
        // No frame means full-screen params; a frame sets both the layout's bounds and its
        // background.
        if (frame == null) {
            params = ViewUtil.createFullScreenFrameParams();
        } else {
            params = ViewUtil.createFrameParams(context, frame);
            ViewUtil.setZoneBackground(container, frame);
        }
        activity.setContentView(container, params);
        List<Zone> zoneList = (List<Zone>) this.ad.getOverridedParameter("zones").get();
        // A missing zones list leaves the layout empty but the ad is still reported as shown.
        if (zoneList != null) {
            for (Zone z : zoneList) {
                ZoneWebView webview = ZoneWebView.create(context, permissions,
                        z);
                container.addManagedView(webview);
            }
        }
        this.ad.onFormatEvent("shown");
        this.onShow();
    }

    @Override
    public void hide() {
        if (multiViewController != null) {
            multiViewController.destroy();
            multiViewController = null;
        }
        // Finish is skipped when the Activity is already finishing; the layout is not removed
        // explicitly because it goes away with the Activity.
        if (!activity.isFinishing()) {
            activity.finish();
        }
        this.onHide();
    }
}
