package io.presage.network.retry;

/**
 * Custom clock time source
 */
public interface Clock {
    /**
     * @return current time in nanoseconds
     */
    long now();

    /**
     * {@link Clock} backed by {@link System#nanoTime()}.
     */
    Clock SYSTEM = new Clock$1();
}
