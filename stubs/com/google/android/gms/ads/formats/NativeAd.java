// Stand-in for the Google Mobile Ads native ad, not the real SDK.
package com.google.android.gms.ads.formats;

import android.content.Context;

import org.json.JSONObject;

import stubs.ads.AdLinks;

/**
 * A native ad described by the ad stand-in server: texts, images, and its click and impression
 * trackers.
 */
public abstract class NativeAd {
    protected final JSONObject data;
    private boolean impressionRecorded;

    protected NativeAd(JSONObject data) {
        this.data = data;
    }

    public CharSequence getHeadline() {
        return data.optString("title", null);
    }

    public CharSequence getBody() {
        return data.optString("body", null);
    }

    public CharSequence getCallToAction() {
        return data.optString("cta", null);
    }

    /**
     * Counted once, when the ad is first put in its view.
     */
    public void recordImpression() {
        if (!impressionRecorded) {
            impressionRecorded = true;
            AdLinks.ping(data.optString("impression", null));
        }
    }

    public void performClick(Context context) {
        AdLinks.ping(data.optString("clickTracker", null));
        AdLinks.open(context, data.optString("click", null));
    }
}
