// Stand-in for the DU ad SDK's AdMob wrapper, not the real SDK.
package com.duapps.ad.admob;

import org.json.JSONObject;

public class NativeAdAMWrapper extends AdmobServedAd {
    public NativeAdAMWrapper(JSONObject data) {
        super(data);
    }

    public AdmobNativeAd getAdmobNativeAd() {
        return admobNativeAd;
    }
}
