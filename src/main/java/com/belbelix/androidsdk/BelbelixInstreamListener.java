package com.belbelix.androidsdk;

/**
 * Callbacks of a {@link BelbelixInstream} or {@link BelbelixInstreamRecyclerView}; override the ones
 * you need.
 */
public class BelbelixInstreamListener extends BaseListener {

    public BelbelixInstreamListener() {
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
}
