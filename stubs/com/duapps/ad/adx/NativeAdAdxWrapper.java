// Stand-in for the DU ad SDK's AdX wrapper, not the real SDK.
package com.duapps.ad.adx;

import com.duapps.ad.admob.AdmobNativeAd;
import com.duapps.ad.admob.AdmobServedAd;

import org.json.JSONObject;

public class NativeAdAdxWrapper extends AdmobServedAd {
    public NativeAdAdxWrapper(JSONObject data) {
        super(data);
    }

    public AdmobNativeAd getAdxNativeAd() {
        return admobNativeAd;
    }
}
