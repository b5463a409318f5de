// Stand-in for the DU ad SDK's Facebook wrapper, not the real SDK.
package com.duapps.ad.fb;

import android.content.Context;

import com.duapps.ad.entity.ServedNativeAd;

import org.json.JSONObject;

/**
 * A served Facebook ad; its real data is the com.facebook.ads.NativeAd.
 */
public class NativeAdFBWrapper extends ServedNativeAd {
    private final com.facebook.ads.NativeAd facebookAd;

    public NativeAdFBWrapper(Context context, JSONObject data) {
        super(data);
        facebookAd = new com.facebook.ads.NativeAd(context, data);
    }

    @Override
    public Object getRealData() {
        return facebookAd;
    }
}
