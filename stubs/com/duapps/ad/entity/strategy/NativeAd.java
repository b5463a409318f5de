// Stand-in for the DU ad SDK's native ad, not the real SDK.
package com.duapps.ad.entity.strategy;

/**
 * One native ad, whichever network served it.
 */
public interface NativeAd {
    String getAdTitle();

    String getAdBody();

    String getAdCallToAction();

    String getAdIconUrl();

    String getAdCoverImageUrl();

    float getAdStarRating();

    /**
     * Which network the ad came from (e.g. 2 and 10 are Facebook ads, whose getRealData is a
     * com.facebook.ads.NativeAd).
     */
    int getAdChannelType();

    /**
     * The network's own ad object.
     */
    Object getRealData();

    String getSourceType();

    String getBrand();

    /**
     * For AdMob ads: install or content ad.
     */
    int getAdmobAdType();
}
