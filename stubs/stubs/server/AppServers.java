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
    private static final String PREDICTION = "/smallapp/keyword_expression/androidI18n/getKeywordDetail";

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
        // Keyword prediction: the keyword list of the asked keyboard language ("en_US" reads en.json).
        File prediction = new File(server.dataDir(), "prediction");
        server.route("api.example", PREDICTION, request -> {
            String lang = request.param("lang");
            if (lang == null || !lang.matches("[a-z]+(_[A-Za-z]+)?")) {
                return StubResponse.status(404, "no keywords for " + lang);
            }
            return StubResponse.file(new File(prediction, lang.split("_")[0] + ".json"), "application/json");
        });
        server.start();
        return server;
    }
}
