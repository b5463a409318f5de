// Stand-in for the DU ad SDK, not the real SDK.
package com.duapps.ad.admob;

import com.duapps.ad.entity.ServedNativeAd;

import org.json.JSONObject;

/**
 * A served ad in AdMob format, shared by the AdMob, second AdMob and AdX wrappers.
 */
public abstract class AdmobServedAd extends ServedNativeAd {
    protected final AdmobNativeAd admobNativeAd;

    protected AdmobServedAd(JSONObject data) {
        super(data);
        admobNativeAd = new AdmobNativeAd(data);
    }

    public boolean isInstallAd() {
        return admobNativeAd.mNativeAppInstallAd != null;
    }

    public boolean isContentAd() {
        return admobNativeAd.mNativeContentAd != null;
    }

    @Override
    public Object getRealData() {
        return isInstallAd() ? admobNativeAd.mNativeAppInstallAd : admobNativeAd.mNativeContentAd;
    }
}
