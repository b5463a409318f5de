package com.daldato.outerads;

/**
 * The ad placement ids (sids) of the outer ads.
 */
public class SidConfig {
    /** The splash (app start) ad placement. */
    public static int splashSid = 10101;

    /** The interstitial shown when leaving a tool screen. */
    public static int interstitialSid = 10102;
}
