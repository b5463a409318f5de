package io.presage.ads;

import android.content.Context;
import android.content.Intent;

import io.presage.helper.Permissions;

/**
 * Puts an ad on the screen; onShow and onHide tell the ad's listeners (io.presage.ad.SHOW and
 * HIDE broadcasts with the ad's id).
 */
public abstract class NewAdViewer {

    protected final Context context;
    protected final NewAdController controller;
    protected final NewAd ad;
    protected final Permissions permissions;
    protected final int opts;

    public NewAdViewer(NewAdController controller, NewAd ad, Permissions permissions, int opts) {
        this.controller = controller;
        this.context = controller.getContext();
        this.ad = ad;
        this.permissions = permissions;
        this.opts = opts;
    }

    public abstract void show();

    public abstract void hide();

    protected void onShow() {
        context.sendBroadcast(new Intent("io.presage.ad.SHOW").putExtra("id", ad.getId()));
    }

    protected void onHide() {
        context.sendBroadcast(new Intent("io.presage.ad.HIDE").putExtra("id", ad.getId()));
    }
}
