package com.belbelix.androidsdk;

/**
 * Callbacks of a {@link BelbelixInterstitial}; override the ones you need.
 */
public class BelbelixInterstitialListener extends BaseListener {

    public BelbelixInterstitialListener() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdError(AdError error) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDisplayed() {
    }

    @Override
    public void onAdDismissed() {
    }
}
