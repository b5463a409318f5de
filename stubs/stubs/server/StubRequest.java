// Part of the stand-in server harness for the app's servers, not a real service.
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * One request as the stand-in server received it.
 */
public final class StubRequest {
    public final String method;
    /**
     * The host the app named, without port.
     */
    public final String host;
    public final String path;
    /**
     * Raw query, or null.
     */
    public final String query;
    public final Map<String, List<String>> headers;
    public final byte[] body;

    StubRequest(String method, String hostHeader, String path, String query,
            Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        String host = hostHeader == null ? "" : hostHeader;
        int colon = host.lastIndexOf(':');
        this.host = colon > 0 && host.indexOf(']') < colon ? host.substring(0, colon) : host;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    /**
     * Query parameters, decoded; the first value of each name.
     */
    public Map<String, String> params() {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            String name = decode(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            if (!params.containsKey(name)) {
                params.put(name, value);
            }
        }
        return params;
    }

    public String param(String name) {
        return params().get(name);
    }

    /**
     * The body, un-gzipped when it says Content-Encoding: gzip.
     */
    public byte[] decodedBody() throws IOException {
        if ("gzip".equalsIgnoreCase(header("Content-Encoding"))) {
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                return StubServer.readAll(in);
            }
        }
        return body;
    }

    public String bodyText() throws IOException {
        return new String(decodedBody(), StandardCharsets.UTF_8);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    @Override
    public String toString() {
        return method + " " + host + path + (query == null ? "" : "?" + query);
    }
}
