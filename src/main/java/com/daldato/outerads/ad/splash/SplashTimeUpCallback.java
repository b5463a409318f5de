package com.daldato.outerads.ad.splash;

/**
 * Called when the splash countdown reaches zero.
 */
public interface SplashTimeUpCallback {
    void onTimeUp();
}
