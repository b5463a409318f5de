package io.presage.network.retry;

/**
 * Default values. Intervals and the timeout are in milliseconds; the clock reports nanoseconds.
 */
public class ExponentialBackoff$Builder {
    int initialInterval = 30000; //30s
    double jitter = 0.5;
    double multiplier = 1.5;
    int maxInterval = 240000; //4mins
    int timeout = 900000; //15mins
    Clock clock = Clock.SYSTEM;

}
