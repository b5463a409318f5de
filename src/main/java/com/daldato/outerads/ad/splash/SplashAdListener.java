package com.daldato.outerads.ad.splash;

/**
 * Hears whether the splash got something to show: 1 filled (an ad or the grid), 0 nothing.
 */
public interface SplashAdListener {
    void onResult(int result);
}
