package com.daldato.outerads;

/**
 * Hears how OuterAdManager.load went: an ad is ready for show, or there is none.
 */
public interface OuterAdListener {
    void onAdLoaded();

    void onAdError(int code);
}
