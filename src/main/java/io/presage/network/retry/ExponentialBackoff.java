/*
 * Computes retry delays that grow by a multiplier up to a cap and are spread randomly by jitter,
 * returning -1 once a total timeout has passed since construction or the last reset. Each
 * nextBackoff call returns a jittered copy of the current interval and then grows that interval,
 * so state advances with every call and one instance belongs to one retry sequence.
 */
package io.presage.network.retry;

public class ExponentialBackoff implements Backoff {
    private final int initialInterval;
    private final double jitter;
    private final double multiplier;
    private final int maxInterval;
    private final int timeout;

    private final Clock clock;

    private int interval;

    long startTime;


    public ExponentialBackoff() {
        this(new Builder());
    }

    protected ExponentialBackoff(Builder builder) {
        initialInterval = builder.initialInterval;
        jitter = builder.jitter;
        multiplier = builder.multiplier;
        maxInterval = builder.maxInterval;
        timeout = builder.timeout;
        clock = builder.clock;
        reset();
    }

    /**
     * Reset the interval back to the initial interval.
     */
    public final void reset() {
        interval = initialInterval;
        startTime = clock.now();
    }

    /**
     * Returns the next backoff interval in milliseconds, or -1 once the timeout has elapsed.
     */
    @Override
    public long nextBackoff() {
        // The timeout counts from the last reset, not from the first attempt; with the defaults,
        // any call after 900000 ms have elapsed returns -1.
        return getElapsedMillis() > timeout ? -1L : getNextBackoff();
    }

    private long getNextBackoff() {
        final int jitteredInterval = jitteredInterval(jitter, Math.random(), interval);
        increaseInterval();
        return jitteredInterval;
    }

    // Picks a value between interval - delta and interval + delta.
    static int jitteredInterval(double jitter, double randomDouble, int interval) {
        double delta = jitter * interval;
        double minInterval = interval - delta;
        // range works out to 2 * delta + 1; with jitter 0.5 and interval 30000, delta is 15000,
        // minInterval 15000 and range 30001, so a randomDouble in [0, 1) gives 15000 to 45000.
        double range = delta + interval - minInterval + 1;
        return (int) (range * randomDouble + minInterval);
    }

    /**
     * Get the current interval.
     * @return The current interval
     */
    public final int getInterval() {
        return interval;
    }

    public final long getElapsedMillis() {
        // clock.now() is in nanoseconds, so dividing by 1,000,000 gives milliseconds.
        return (clock.now() - startTime) / 1000000;
    }

    private void increaseInterval() {
        // Comparing with maxInterval / multiplier keeps the interval from passing the cap; with
        // the defaults, 30000 grows to 45000, 67500, 101250, 151875, then 227812 (the int compound
        // assignment truncates), then 240000 and stays there.
        if (interval >= maxInterval / multiplier) {
            interval = maxInterval;
        } else {
            interval *= multiplier;
        }
    }

    /**
     * Defaults are in milliseconds; the package-private fields can only be changed from within
     * this package.
     */
    public static class Builder {
        int initialInterval = 30000; //30s
        double jitter = 0.5;
        double multiplier = 1.5;
        int maxInterval = 240000; //4mins
        int timeout = 900000; //15mins
        Clock clock = Clock.SYSTEM;

    }
}
