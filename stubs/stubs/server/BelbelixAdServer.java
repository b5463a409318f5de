// Stand-in for the ad server of the bundled ad SDK com.belbelix, not a real service: it answers from stubs/data/belbelix.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The ad SDK's servers: the ad server (ads, configuration and layouts of a placement), the click
 * urls that redirect to the store, the trackers, the media and VAST documents, and the telemetry
 * endpoint, which keeps the events it is sent. The ads, VAST documents and click urls name this
 * server's own address, so the SDK's trackers and downloads come here too.
 */
public class BelbelixAdServer {
    private final StubServer server;
    private final File dir;
    private final AtomicInteger requests = new AtomicInteger();
    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<JsonObject>());

    public BelbelixAdServer(StubServer server, File dir) {
        this.server = server;
        this.dir = dir;
    }

    /**
     * POST of the SDK's ad request: answers the placement's first {@code slots} ads, the
     * configuration, and the placement's layout when the SDK holds another version.
     */
    public StubResponse ads(StubRequest request) throws IOException {
        if (!"POST".equals(request.method)) {
            return StubResponse.status(405, "POST only");
        }
        String key = request.header("X-Api-Key");
        if (key == null || key.isEmpty()) {
            return StubResponse.status(401, "no api key");
        }
        JsonObject placementRequest = JsonParser.parseString(request.bodyText()).getAsJsonObject()
                .getAsJsonObject("placement");
        String name = placementRequest.get("name").getAsString();
        int slots = placementRequest.has("slots") ? placementRequest.get("slots").getAsInt() : 1;
        String cachedLayout = placementRequest.has("cachedLayoutVer")
                ? placementRequest.get("cachedLayoutVer").getAsString() : "";

        JsonArray ads = new JsonArray();
        JsonElement all = read("ads.json").getAsJsonObject().getAsJsonObject("placements").get(name);
        if (all != null) {
            for (int i = 0; i < all.getAsJsonArray().size() && ads.size() < slots; i++) {
                ads.add(all.getAsJsonArray().get(i));
            }
        }

        JsonObject placement = new JsonObject();
        placement.addProperty("name", name);
        JsonElement layout = read("layouts.json").getAsJsonObject().get(name);
        if (layout != null && !layout.getAsJsonObject().get("version").getAsString().equals(cachedLayout)) {
            placement.add("dynamicLayout", layout);
        }

        JsonObject answer = new JsonObject();
        answer.addProperty("message", ads.size() > 0 ? "ok" : "no fill");
        answer.addProperty("requestId", "req-" + requests.incrementAndGet());
        answer.add("placement", placement);
        answer.add("configuration", read("config.json"));
        answer.add("ads", ads);
        return StubResponse.json(answer.toString());
    }

    /**
     * An ad's click url: redirects to the store page of the ad's app.
     */
    public StubResponse click(StubRequest request) throws IOException {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonElement target = read("ads.json").getAsJsonObject().getAsJsonObject("redirects").get(id);
        if (target == null) {
            return StubResponse.status(404, "no ad " + id);
        }
        return StubResponse.status(302, null).header("Location", target.getAsString());
    }

    /**
     * Impression, click, VAST event and error trackers: the request itself is the record.
     */
    public StubResponse track(StubRequest request) {
        return StubResponse.status(204, null);
    }

    public StubResponse media(StubRequest request) throws IOException {
        String name = request.path.substring("/belbelix/media/".length());
        if (!name.matches("[a-z0-9_]+\\.(png|mp4)")) {
            return StubResponse.status(404, "no media " + name);
        }
        return StubResponse.file(new File(dir, "media/" + name), name.endsWith(".png") ? "image/png" : "video/mp4");
    }

    public StubResponse vast(StubRequest request) throws IOException {
        String name = request.path.substring("/belbelix/vast/".length());
        File file = new File(dir, "vast/" + name);
        if (!name.matches("[a-z0-9_]+\\.xml") || !file.isFile()) {
            return StubResponse.status(404, "no VAST " + name);
        }
        return StubResponse.bytes("application/xml; charset=utf-8", text(file).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * POST of a JSON array of log events, which are kept.
     */
    public StubResponse telemetry(StubRequest request) throws IOException {
        if (!"/".equals(request.path) || !"POST".equals(request.method)) {
            return StubResponse.status(404, "no stand-in for " + request.path);
        }
        JsonElement body;
        try {
            body = JsonParser.parseString(request.bodyText());
        } catch (RuntimeException e) {
            return StubResponse.status(400, "not JSON");
        }
        if (!body.isJsonArray()) {
            return StubResponse.status(400, "not a JSON array");
        }
        for (JsonElement event : body.getAsJsonArray()) {
            events.add(event.getAsJsonObject());
        }
        return StubResponse.json("{\"received\":" + body.getAsJsonArray().size() + "}");
    }

    /**
     * The telemetry events received so far, oldest first.
     */
    public List<JsonObject> events() {
        synchronized (events) {
            return new ArrayList<JsonObject>(events);
        }
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(text(new File(dir, name)));
    }

    /**
     * A data file with "{server}" replaced by this server's address.
     */
    private String text(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{server}", server.url());
    }
}
