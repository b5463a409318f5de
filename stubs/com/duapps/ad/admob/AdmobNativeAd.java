// Stand-in for the DU ad SDK's AdMob holder, not the real SDK.
package com.duapps.ad.admob;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import org.json.JSONObject;

/**
 * An AdMob-format ad: an app-install ad or a content ad ("format": "install" or "content").
 */
public class AdmobNativeAd {
    public final NativeAppInstallAd mNativeAppInstallAd;
    public final NativeContentAd mNativeContentAd;

    public AdmobNativeAd(JSONObject data) {
        boolean install = "install".equals(data.optString("format"));
        mNativeAppInstallAd = install ? new NativeAppInstallAd(data) : null;
        mNativeContentAd = install ? null : new NativeContentAd(data);
    }
}
