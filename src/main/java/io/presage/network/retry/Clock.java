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
    Clock SYSTEM = new SystemClock();

    final class SystemClock implements Clock {
        @Override
        public long now() {
            // nanoTime is monotonic, so elapsed times ignore wall-clock changes.
            return System.nanoTime();
        }
    }
}
