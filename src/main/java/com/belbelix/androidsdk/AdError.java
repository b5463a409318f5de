package com.belbelix.androidsdk;

/**
 * Why an ad could not be loaded or shown.
 */
public enum AdError {
    /**
     * The ad server answered without ads, or with an answer that could not be read.
     */
    GENERIC,
    /**
     * The ad server could not be reached, or answered with an HTTP error.
     */
    NETWORK
}
