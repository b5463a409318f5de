package io.presage.parser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.presage.ads.NewAd;

/**
 * Handles the HIDE, SHOW and CLICK broadcasts registered in displayAd. Every registered receiver
 * gets each broadcast, so the "id" extra picks out this ad.
 */
class AdParser$2 extends BroadcastReceiver {
    final NewAd ad;
    final AdParser owner;

    AdParser$2(AdParser owner, NewAd ad) {
        super();
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String adId = intent.getStringExtra("id");
        // An ad without an id never matches.
        if(ad.getId() != null && ad.getId().equals(adId)) {
            String action = intent.getAction();
            if (action.equals("io.presage.ad.HIDE")) {
                if (owner.listener != null && owner.remaining == 1) owner.listener.onClosed();
                if (owner.eulaHandler != null) {
                    owner.eulaHandler.onEulaClosed();
                    owner.eulaHandler = null;
                }
                // Same close sequence as in AdParser$1.
                owner.remaining--;
                if (owner.remaining > 0) owner.showAd(owner.ads[owner.ads.length - owner.remaining]);
                // Unregistered after showAd has moved on, and that call registers a receiver for
                // the next ad.
                owner.context.unregisterReceiver(this);
            } else if (action.equals("io.presage.ad.SHOW")) {
                // Show and click callbacks reach the listener only for the last ad.
                if (owner.listener != null && owner.remaining == 1) owner.listener.onShown();
            } else if (action.equals("io.presage.ad.CLICK")) {
                if (owner.listener != null && owner.remaining == 1) owner.listener.onClicked();
            }
        }
    }
}
