// Stand-in for the DU ad SDK's second AdMob wrapper, not the real SDK.
package com.duapps.ad.admob1;

import com.duapps.ad.admob.AdmobNativeAd;
import com.duapps.ad.admob.AdmobServedAd;

import org.json.JSONObject;

public class NativeAdAM1Wrapper extends AdmobServedAd {
    public NativeAdAM1Wrapper(JSONObject data) {
        super(data);
    }

    public AdmobNativeAd getAdmobNativeAd() {
        return admobNativeAd;
    }
}
