// Stand-in for the app's servers, not a real service: registers every handler on one StubServer.
package stubs.server;

import java.io.File;
import java.io.IOException;

/**
 * The stand-in servers that runs and tests start: each handler serves data from stubs/data.
 */
public class AppServers {
    private static final String DICT_LIST = "/smallapp/dictDispatch/androidI18n/ownDictV2";
    private static final String DICT_FILES = "/smallapp/dictDispatch/androidI18n/dict/";
    private static final String STATS = "/cgi-bin-py/dukeyboard_new.cgi";

    /**
     * Creates the server with every handler and starts it on 127.0.0.1; stub.server then points the
     * app's network layer at it.
     */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        File dict = new File(server.dataDir(), "dict");
        // The dictionary list (the same document as the asset dict/dictsData) and the word lists it names.
        server.route("api.example", DICT_LIST,
                request -> StubResponse.file(new File(dict, "list.json"), "application/json"));
        server.route("api.example", DICT_FILES, request -> {
            String lang = request.path.substring(DICT_FILES.length()).split("/")[0];
            if (!lang.matches("[a-z_]+")) {
                return StubResponse.status(404, "no dictionary " + lang);
            }
            return StubResponse.file(new File(dict, lang + "/main.mp3"), "application/octet-stream");
        });
        // The io.presage ad server: the ads to serve, and the events, which it keeps (every request is
        // in received()) and refuses with 500 when they are no JSON.
        File presage = new File(server.dataDir(), "presage");
        server.route("as-v1.adserver.example", "/v1/ad_to_serve",
                request -> StubResponse.file(new File(presage, "ad_to_serve.json"), "application/json"));
        server.route("e-v2.adserver.example", "/v2/e", request -> {
            try {
                new org.json.JSONObject(request.bodyText());
                return StubResponse.json("{\"status\":\"ok\"}");
            } catch (org.json.JSONException e) {
                return StubResponse.status(500, "cannot read the event: " + e.getMessage());
            }
        });
        // Statistics uploads (ty=act actions, ty=uu device info), kept under the run's store.
        server.route("stats.example", STATS, new UploadStore(UploadStore.folder("stats")));
        // Server messages: the list in stubs/data/msg.
        server.route("msg.keyboard-service.example", "/getmsg",
                request -> StubResponse.file(new File(server.dataDir(), "msg/getmsg.json"), "application/json"));
        // Mobula reports, kept under the run's store.
        server.route("report.example", "/mobula/", new UploadStore(UploadStore.folder("report")));
        // The emergency update: this app's update (stubs/data/emergency/config.json) and its APK.
        File emergency = new File(server.dataDir(), "emergency");
        server.route("update.example", "/emergency/config",
                request -> StubResponse.file(new File(emergency, "config.json"), "application/json"));
        server.route("update.example", "/emergency/", request -> {
            String name = request.path.substring("/emergency/".length());
            if (!name.matches("[a-z]+\\.apk")) {
                return StubResponse.status(404, "no file " + name);
            }
            return StubResponse.file(new File(emergency, name), "application/vnd.android.package-archive");
        });
        server.start();
        return server;
    }
}
