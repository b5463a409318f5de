package io.presage.network.retry;

final class Clock$1 implements Clock {
    @Override
    public long now() {
        // nanoTime is monotonic, so elapsed times ignore wall-clock changes.
        return System.nanoTime();
    }
}
