package io.presage.network.retry;

/**
 * Returns milliseconds to wait before the next attempt, or -1 to stop. RetryManager.RetryTask
 * casts it to ExponentialBackoff.
 */
public interface Backoff {
    /**
     * Backoff whose {@link #nextBackoff()} always returns -1,
     * which tells the scheduler to stop retrying.
     */
    Backoff STOP_BACKOFF = new StopBackoff();

    /**
     * Backoff whose {@link #nextBackoff()} always returns 0,
     * which tells the scheduler to retry immediately.
     */
    Backoff ZERO_BACKOFF = new ZeroBackoff();

    /**
     * Returns the backoff period in milliseconds, or -1 to stop retrying.
     */
    long nextBackoff();

    /**
     * Backs ZERO_BACKOFF. It never signals stop, so retries continue until one succeeds.
     */
    final class ZeroBackoff implements Backoff {
        @Override
        public long nextBackoff() {
            return 0;
        }
    }

    /**
     * Backs STOP_BACKOFF. The first failed attempt ends retrying.
     */
    final class StopBackoff implements Backoff {
        @Override
        public long nextBackoff() {
            return -1;
        }
    }
}
