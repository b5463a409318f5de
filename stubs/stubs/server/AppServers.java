// Stand-in for the app's servers, not a real service: registers every handler on one StubServer.
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The stand-in servers that runs and tests start: each handler serves data from stubs/data.
 */
public class AppServers {
    private static final String DICT_LIST = "/smallapp/dictDispatch/androidI18n/ownDictV2";
    private static final String DICT_FILES = "/smallapp/dictDispatch/androidI18n/dict/";
    private static final String AA_LIST = "/ranking/wordRankingI18n/aaUpdateList";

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
        // The text-art list with its md5; the list is empty when the app already holds that md5.
        File aa = new File(server.dataDir(), "aa/list.json");
        server.route("aa-data.example", AA_LIST, request -> {
            byte[] list = Files.readAllBytes(aa.toPath());
            String md5 = md5(list);
            String body = md5.equals(request.param("umd5")) ? "[]" : new String(list, StandardCharsets.UTF_8);
            return StubResponse.json("{\"data\":{\"umd5\":\"" + md5 + "\",\"list\":" + body + "}}");
        });
        server.start();
        return server;
    }

    private static String md5(byte[] bytes) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
