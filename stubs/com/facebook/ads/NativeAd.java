// Stand-in for the Facebook Audience Network native ad, not the real SDK.
package com.facebook.ads;

import android.content.Context;

import org.json.JSONObject;

/**
 * A Facebook native ad, made from the ad stand-in server's description of it.
 */
public class NativeAd {
    private final JSONObject data;

    public NativeAd(Context context, JSONObject data) {
        this.data = data;
    }

    public String getAdTitle() {
        return data.optString("title", null);
    }

    public String getAdBody() {
        return data.optString("body", null);
    }

    public String getAdCallToAction() {
        return data.optString("cta", null);
    }

    /**
     * Where the AdChoices icon leads: why the ad is shown and how to opt out.
     */
    public String getAdChoicesLinkUrl() {
        return data.optString("adChoicesUrl", null);
    }
}
