package io.presage.network.retry;

/**
 * Backs ZERO_BACKOFF. It never signals stop, so retries continue until one succeeds.
 */
final class Backoff$1 implements Backoff {
    @Override
    public long nextBackoff() {
        return 0;
    }
}
