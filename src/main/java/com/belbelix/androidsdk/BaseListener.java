package com.belbelix.androidsdk;

/**
 * An object which receives callbacks for ad lifecycle events.
 */
public class BaseListener {

  /**
   * Constructor and callbacks are package-private, so only classes in this package can subclass
   * it; every default callback does nothing.
   */
  BaseListener() {

  }

  /**
   * Called when the ad has been successfully loaded.
   */
  void onAdLoaded() {

  }

  /**
   * Called when the ad could not load an ad or has encountered a fatal error.
   *
   * @param error The error type corresponding to the error that occurred, enclosed in an {@link AdError} enum value.
   */
  void onAdError(AdError error) {

  }

  /**
   * Called when an impression has been successfully recorded for the ad.
   */
  void onAdImpression() {

  }

  /**
   * Called when the ad has been clicked.
   */
  void onAdClicked() {

  }

  /**
   * Called when the ad is displayed.
   */
  void onAdDisplayed() {

  }

  /**
   * Called when the ad is dismissed.
   */
  void onAdDismissed() {

  }
}
