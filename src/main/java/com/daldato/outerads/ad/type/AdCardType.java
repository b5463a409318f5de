package com.daldato.outerads.ad.type;

/**
 * Which kind of outer ad card a view is.
 */
public enum AdCardType {
    FULLSCREEN,
    INTERSTITIAL,
    POPUP,
    SPLASHFULLSCREEN
}
