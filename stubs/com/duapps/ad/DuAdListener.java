// Stand-in for the DU ad SDK, not the real SDK.
package com.duapps.ad;

/**
 * Hears the result of DuNativeAd.load, on the main thread.
 */
public abstract class DuAdListener {
    public abstract void onError(DuNativeAd nativeAd, AdError error);

    public abstract void onAdLoaded(DuNativeAd nativeAd);

    public abstract void onClick(DuNativeAd nativeAd);
}
