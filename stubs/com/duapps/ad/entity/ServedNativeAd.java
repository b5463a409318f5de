// Stand-in for the DU ad SDK, not the real SDK: an ad as the ad stand-in server describes it.
package com.duapps.ad.entity;

import android.content.Context;

import com.duapps.ad.admob.NativeAdAMWrapper;
import com.duapps.ad.admob1.NativeAdAM1Wrapper;
import com.duapps.ad.adx.NativeAdAdxWrapper;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.fb.NativeAdFBWrapper;

import org.json.JSONObject;

/**
 * A native ad read from the server's JSON: title, body, cta, icon, cover, rating, channel,
 * source, brand, admobType, and "network" (facebook, admob, admob1, adx, or none), which picks the
 * wrapper and so the kind of getRealData.
 */
public class ServedNativeAd implements NativeAd {
    protected final JSONObject data;

    protected ServedNativeAd(JSONObject data) {
        this.data = data;
    }

    public static NativeAd from(Context context, JSONObject data) {
        switch (data.optString("network")) {
            case "facebook":
                return new NativeAdFBWrapper(context, data);
            case "admob":
                return new NativeAdAMWrapper(data);
            case "admob1":
                return new NativeAdAM1Wrapper(data);
            case "adx":
                return new NativeAdAdxWrapper(data);
            default:
                return new ServedNativeAd(data);
        }
    }

    @Override
    public String getAdTitle() {
        return data.optString("title", null);
    }

    @Override
    public String getAdBody() {
        return data.optString("body", null);
    }

    @Override
    public String getAdCallToAction() {
        return data.optString("cta", null);
    }

    @Override
    public String getAdIconUrl() {
        return data.optString("icon", null);
    }

    @Override
    public String getAdCoverImageUrl() {
        return data.optString("cover", null);
    }

    @Override
    public float getAdStarRating() {
        return (float) data.optDouble("rating", 0);
    }

    @Override
    public int getAdChannelType() {
        return data.optInt("channel");
    }

    /**
     * The ad's own JSON for ads of no other network.
     */
    @Override
    public Object getRealData() {
        return data;
    }

    @Override
    public String getSourceType() {
        return data.optString("source", null);
    }

    @Override
    public String getBrand() {
        return data.optString("brand", null);
    }

    @Override
    public int getAdmobAdType() {
        return data.optInt("admobType");
    }
}
