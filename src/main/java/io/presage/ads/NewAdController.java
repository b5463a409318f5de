package io.presage.ads;

import android.app.Activity;
import android.content.Context;

import io.presage.formats.multiwebviews.ActivityMultiViewHelper;
import io.presage.formats.multiwebviews.AlertMultiViewFormat;
import io.presage.helper.Permissions;
import io.presage.network.ApiClient;

/**
 * Shows one ad of a web-view format and hides it: in the activity when it was made for one, else
 * in a window of its own.
 */
public class NewAdController {

    private final Context context;
    private final NewAd ad;
    private final int flags;
    private NewAdViewer viewer;

    NewAdController(Context context, ApiClient client, String apiKey, NewAd ad, NewAd.Format format, int flags) {
        this.context = context;
        this.ad = ad;
        this.flags = flags;
        ad.controller = this;
    }

    public Context getContext() {
        return context;
    }

    public void showAd() {
        Permissions permissions = new Permissions(context);
        viewer = context instanceof Activity
                ? new ActivityMultiViewHelper(this, ad, permissions, flags)
                : new AlertMultiViewFormat(this, ad, permissions, flags);
        viewer.show();
    }

    public void hideAd() {
        if (viewer != null) {
            NewAdViewer shown = viewer;
            viewer = null;
            shown.hide();
        }
    }
}
