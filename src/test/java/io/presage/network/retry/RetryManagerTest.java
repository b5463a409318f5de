package io.presage.network.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.presage.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.AppServers;
import stubs.server.StubRequest;
import stubs.server.StubServer;

/**
 * ApiClient's requests reach the server gzipped with the SDK's headers, and a failed one is
 * sent again after the backoff's delays until the backoff's clock says the time is up.
 */
@RunWith(RobolectricTestRunner.class)
public class RetryManagerTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServers.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void requestIsGzippedWithHeadersAndA500IsRetriedUntilTheBackoffTimesOut() throws Exception {
        ApiClient client = new ApiClient(RuntimeEnvironment.getApplication());
        client.setApiKey(new String[]{"key-42"});
        client.send("event", 1, "{\"content\":{\"type\":\"served\"}}", null);
        StubRequest sent = events().get(0);
        assertEquals("e-v2.adserver.example", sent.host);
        assertEquals("/v2/e", sent.path);
        assertEquals("gzip", sent.header("Content-Encoding"));
        assertEquals("[key-42]", sent.header("Api-Key"));
        assertTrue(sent.header("Timezone") != null && sent.header("Connectivity") != null);
        assertEquals("{\"content\":{\"type\":\"served\"}}", sent.bodyText());

        long[] nanos = {0};
        ExponentialBackoff.Builder settings = new ExponentialBackoff.Builder();
        settings.clock = () -> nanos[0];
        ExponentialBackoff backoff = new ExponentialBackoff(settings);
        client.send("event", 1, "no json", backoff);
        // The answer was 500: the retry thread sends it once at once, then waits 15 to 45 s.
        awaitRequests(3);
        passTime(Duration.ofSeconds(14));
        assertEquals(3, events().size());
        passTime(Duration.ofSeconds(32));
        awaitRequests(4);

        // 16 minutes later by the backoff's clock: the next failure is the last.
        nanos[0] = TimeUnit.MINUTES.toNanos(16);
        passTime(Duration.ofSeconds(70));
        awaitRequests(5);
        passTime(Duration.ofMinutes(5));
        assertEquals(5, events().size());
    }

    private void passTime(Duration duration) throws InterruptedException {
        // The retry thread finishes the attempt in hand, and so posts the next one, before the clock moves.
        shadowOf(RetryManager.getInstance().looper).idle();
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(RetryManager.getInstance().looper).idle();
    }

    private void awaitRequests(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && events().size() < count; i++) {
            Thread.sleep(20);
        }
        assertEquals(count, events().size());
    }

    /** What reached the event endpoint; the app's own start sends to other hosts. */
    private List<StubRequest> events() {
        List<StubRequest> events = new ArrayList<>();
        for (StubRequest request : server.received()) {
            if (request.path.equals("/v2/e")) {
                events.add(request);
            }
        }
        return events;
    }
}
