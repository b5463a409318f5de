package com.belbelix.androidsdk.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbelix.androidsdk.StandIn;
import com.belbelix.androidsdk.logging.BelbelixLogger.Levels;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServers;
import stubs.server.StubRequest;
import stubs.server.StubServer;

/**
 * The logger batches its events and posts them to the telemetry stand-in as one JSON array.
 */
@RunWith(RobolectricTestRunner.class)
public class BelbelixLoggerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServers.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<StubRequest> posts() {
        List<StubRequest> posts = new ArrayList<>();
        for (StubRequest request : server.received()) {
            if ("/".equals(request.path)) {
                posts.add(request);
            }
        }
        return posts;
    }

    @Test
    public void eventsAtTheServerLevelArePostedTogetherAsOneJsonArray() throws Exception {
        BelbelixLogger.BelbelixLog(Levels.ERROR, "first failure", new IllegalStateException("boom"),
                "placement", "interstitial_main", "lonely");
        // Below the server threshold (ERROR unless the configuration says otherwise): not sent.
        BelbelixLogger.BelbelixLog(Levels.WARN, "only a warning");
        BelbelixLogger.BelbelixLog(Levels.ERROR, "second failure");

        StandIn.until(250, () -> !posts().isEmpty());

        assertEquals(posts().toString(), 1, posts().size());
        JSONArray batch = new JSONArray(posts().get(0).bodyText());
        List<String> messages = new ArrayList<>();
        JSONObject first = null;
        for (int i = 0; i < batch.length(); i++) {
            JSONObject event = batch.getJSONObject(i);
            messages.add(event.getString("message"));
            if ("first failure".equals(event.getString("message"))) {
                first = event;
            }
        }
        assertTrue(messages.toString(), messages.indexOf("first failure") >= 0);
        assertTrue(messages.indexOf("second failure") > messages.indexOf("first failure"));
        assertFalse(messages.contains("only a warning"));
        assertEquals("ERROR", first.getString("level"));
        assertEquals("interstitial_main", first.getString("placement"));
        assertEquals("lonely", first.getString("extra"));
        assertTrue(first.getString("stacktrace").contains("IllegalStateException: boom"));
    }
}
