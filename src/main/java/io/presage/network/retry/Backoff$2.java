package io.presage.network.retry;

/**
 * Backs STOP_BACKOFF. The first failed attempt ends retrying.
 */
final class Backoff$2 implements Backoff {
    @Override
    public long nextBackoff() {
        return -1;
    }
}
