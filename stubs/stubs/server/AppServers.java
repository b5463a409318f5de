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
        // The bundled ad SDK's ad server, clicks, trackers, media, VAST documents and telemetry.
        BelbelixAdServer belbelix = new BelbelixAdServer(server, new File(server.dataDir(), "belbelix"));
        server.route("ads.belbelix.example", "/v1/ads", belbelix::ads);
        server.route("127.0.0.1", "/belbelix/click/", belbelix::click);
        server.route("127.0.0.1", "/belbelix/track/", belbelix::track);
        server.route("127.0.0.1", "/belbelix/media/", belbelix::media);
        server.route("127.0.0.1", "/belbelix/vast/", belbelix::vast);
        server.route("127.0.0.1", "/", belbelix::telemetry);
        server.start();
        return server;
    }
}
