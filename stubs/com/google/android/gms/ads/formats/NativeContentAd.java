// Stand-in for the Google Mobile Ads content ad, not the real SDK.
package com.google.android.gms.ads.formats;

import org.json.JSONObject;

public class NativeContentAd extends NativeAd {
    public NativeContentAd(JSONObject data) {
        super(data);
    }
}
