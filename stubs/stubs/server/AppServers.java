// Stand-in for the app's servers, not a real service: registers every handler on one StubServer.
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The stand-in servers that runs and tests start: each handler serves data from stubs/data.
 */
public class AppServers {
    private static final String DICT_LIST = "/smallapp/dictDispatch/androidI18n/ownDictV2";
    private static final String DICT_FILES = "/smallapp/dictDispatch/androidI18n/dict/";
    private static final String STATS = "/cgi-bin-py/dukeyboard_new.cgi";
    private static final String PREDICTION = "/smallapp/keyword_expression/androidI18n/getKeywordDetail";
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
        // The emergency update: the update of the asked package (pkg=) in stubs/data/emergency/config.json,
        // nothing for a package it does not name, and the APKs.
        File emergency = new File(server.dataDir(), "emergency");
        server.route("update.example", "/emergency/config", request -> {
            try {
                org.json.JSONObject updates = new org.json.JSONObject(new String(
                        Files.readAllBytes(new File(emergency, "config.json").toPath()), StandardCharsets.UTF_8));
                org.json.JSONObject update = updates.optJSONObject(String.valueOf(request.param("pkg")));
                return StubResponse.json(update == null ? "{}" : update.toString());
            } catch (org.json.JSONException e) {
                return StubResponse.status(500, "cannot read the updates: " + e.getMessage());
            }
        });
        server.route("update.example", "/emergency/", request -> {
            String name = request.path.substring("/emergency/".length());
            if (!name.matches("[a-z]+\\.apk")) {
                return StubResponse.status(404, "no file " + name);
            }
            return StubResponse.file(new File(emergency, name), "application/vnd.android.package-archive");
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
        // The search SDK's servers: hot words, result pages and query suggestions.
        File search = new File(server.dataDir(), "search");
        server.route("search.example", "/hotwords", request -> {
            String lang = request.param("lang");
            if (lang == null || !lang.matches("[a-z]+")) {
                return StubResponse.status(404, "no hot words for " + lang);
            }
            return StubResponse.file(new File(search, "hotwords_" + lang + ".json"), "application/json");
        });
        server.route("search.example", "/search", request -> {
            String query = request.param("q") == null ? "" : request.param("q").trim();
            StringBuilder html = new StringBuilder("<html><head><title>").append(escape(query))
                    .append("</title></head><body><h1>").append(escape(query)).append("</h1><ol>");
            for (String[] page : searchPages(search)) {
                if (holdsAllWords(page[0] + " " + page[2], query)) {
                    html.append("<li><a href=\"").append(escape(page[1])).append("\">").append(escape(page[0]))
                            .append("</a><p>").append(escape(page[2])).append("</p></li>");
                }
            }
            return new StubResponse(200, "text/html; charset=utf-8",
                    html.append("</ol></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.route("search.example", "/suggest", request -> {
            String prefix = request.param("q") == null ? "" : request.param("q").trim().toLowerCase(Locale.ROOT);
            Set<String> candidates = new LinkedHashSet<>();
            Matcher words = Pattern.compile("\"word\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(
                    Files.readAllBytes(new File(search, "hotwords_en.json").toPath()), StandardCharsets.UTF_8));
            while (words.find()) {
                candidates.add(words.group(1).toLowerCase(Locale.ROOT));
            }
            for (String[] page : searchPages(search)) {
                candidates.add(page[0].toLowerCase(Locale.ROOT));
            }
            StringBuilder json = new StringBuilder("[");
            int count = 0;
            for (String candidate : candidates) {
                if (!prefix.isEmpty() && candidate.startsWith(prefix) && !candidate.equals(prefix) && count < 8) {
                    json.append(count++ == 0 ? "\"" : ",\"").append(candidate.replace("\"", "\\\"")).append('"');
                }
            }
            return StubResponse.json(json.append(']').toString());
        });
        // The bundled ad SDK's ad server, clicks, trackers, media, VAST documents and telemetry.
        BelbelixAdServer belbelix = new BelbelixAdServer(server, new File(server.dataDir(), "belbelix"));
        server.route("ads.belbelix.example", "/v1/ads", belbelix::ads);
        server.route("127.0.0.1", "/belbelix/click/", belbelix::click);
        server.route("127.0.0.1", "/belbelix/track/", belbelix::track);
        server.route("127.0.0.1", "/belbelix/media/", belbelix::media);
        server.route("127.0.0.1", "/belbelix/vast/", belbelix::vast);
        server.route("127.0.0.1", "/", belbelix::telemetry);
        // DU native ads (com.duapps.ad.DuNativeAd): the first count ads of stubs/data/ads.
        server.route("ads.example", "/du/native", request -> {
            try {
                org.json.JSONArray ads = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(
                        new File(server.dataDir(), "ads/du_native.json").toPath()), "UTF-8")).getJSONArray("ads");
                int count = request.param("count") == null ? 1 : Integer.parseInt(request.param("count"));
                org.json.JSONArray served = new org.json.JSONArray();
                for (int i = 0; i < ads.length() && i < count; i++) {
                    served.put(ads.get(i));
                }
                return StubResponse.json(new org.json.JSONObject().put("ads", served).toString());
            } catch (org.json.JSONException | NumberFormatException e) {
                return StubResponse.status(500, "cannot serve the ads: " + e.getMessage());
            }
        });
        // The DU ads' icons and covers, from stubs/data/ads/img.
        server.route("ads.example", "/du/img/", request -> {
            String name = request.path.substring("/du/img/".length());
            if (!name.matches("[a-z_]+\\.png")) {
                return StubResponse.status(404, "no image " + name);
            }
            return StubResponse.file(new File(server.dataDir(), "ads/img/" + name), "image/png");
        });
        // The grid of a sid (com.dl.shell.grid.GridFlags.loadCache): stubs/data/grid/<sid>.json, no items for
        // another sid.
        server.route("ads.example", "/grid", request -> {
            String sid = request.param("sid");
            File grid = new File(server.dataDir(), "grid/" + sid + ".json");
            if (sid == null || !sid.matches("[0-9]+") || !grid.isFile()) {
                return StubResponse.json("[]");
            }
            return StubResponse.file(grid, "application/json");
        });
        // The text-art list with its md5; the list is empty when the app already holds that md5.
        File aa = new File(server.dataDir(), "aa/list.json");
        server.route("aa-data.example", AA_LIST, request -> {
            byte[] list = Files.readAllBytes(aa.toPath());
            String md5 = md5(list);
            String body = md5.equals(request.param("umd5")) ? "[]" : new String(list, StandardCharsets.UTF_8);
            return StubResponse.json("{\"data\":{\"umd5\":\"" + md5 + "\",\"list\":" + body + "}}");
        });
        // Remote config: the values of stubs/data/config/remote.json, all of them or those of the asked keys.
        server.route("config.example", "/config", request -> {
            try {
                org.json.JSONObject all = new org.json.JSONObject(new String(Files.readAllBytes(
                        new File(server.dataDir(), "config/remote.json").toPath()), StandardCharsets.UTF_8));
                String keys = request.param("keys");
                if (keys == null || keys.isEmpty()) {
                    return StubResponse.json(all.toString());
                }
                org.json.JSONObject asked = new org.json.JSONObject();
                for (String key : keys.split(",")) {
                    if (all.has(key)) {
                        asked.put(key, all.get(key));
                    }
                }
                return StubResponse.json(asked.toString());
            } catch (org.json.JSONException e) {
                return StubResponse.status(500, "cannot read the config: " + e.getMessage());
            }
        });
        server.start();
        return server;
    }

    /** The lines of search/pages.tsv as {title, url, text}. */
    private static List<String[]> searchPages(File search) throws IOException {
        List<String[]> pages = new ArrayList<>();
        for (String line : Files.readAllLines(new File(search, "pages.tsv").toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (!line.startsWith("#") && fields.length == 3) {
                pages.add(fields);
            }
        }
        return pages;
    }

    private static boolean holdsAllWords(String text, String query) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!word.isEmpty() && !lower.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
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
