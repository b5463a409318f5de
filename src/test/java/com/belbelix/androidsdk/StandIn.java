package com.belbelix.androidsdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubRequest;
import stubs.server.StubServer;

/**
 * Waits for what the SDK does on its own threads (ad loads, trackers, telemetry), letting the main
 * looper and its clock run meanwhile.
 */
public final class StandIn {
    private StandIn() {
    }

    /**
     * Runs the main looper in steps of stepMs of its clock until done holds; fails after 20 s.
     */
    public static void until(long stepMs, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            Thread.sleep(5);
        }
    }

    /**
     * Requests the stand-in received whose path and query start with prefix.
     */
    public static List<StubRequest> hits(StubServer server, String prefix) {
        List<StubRequest> hits = new ArrayList<>();
        for (StubRequest request : server.received()) {
            String target = request.path + (request.query == null ? "" : "?" + request.query);
            if (target.startsWith(prefix)) {
                hits.add(request);
            }
        }
        return hits;
    }
}
