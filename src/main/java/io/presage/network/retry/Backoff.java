package io.presage.network.retry;

/**
 * Returns milliseconds to wait before the next attempt, or -1 to stop. RetryManager$RetryTask
 * casts it to ExponentialBackoff.
 */
public interface Backoff {
    /**
     * Backoff whose {@link #nextBackoff()} always returns -1,
     * which tells the scheduler to stop retrying.
     */
    Backoff STOP_BACKOFF = new Backoff$2();

    /**
     * Backoff whose {@link #nextBackoff()} always returns 0,
     * which tells the scheduler to retry immediately.
     */
    Backoff ZERO_BACKOFF = new Backoff$1();

    /**
     * Returns the backoff period in milliseconds, or -1 to stop retrying.
     */
    long nextBackoff();
}
