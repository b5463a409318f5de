// Part of the stand-in server harness for the app's servers, not a real service.
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a stand-in handler answers.
 */
public final class StubResponse {
    public final int code;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public StubResponse(int code, String contentType, byte[] body) {
        this.code = code;
        this.contentType = contentType;
        this.body = body == null ? new byte[0] : body;
    }

    public StubResponse header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public static StubResponse json(String json) {
        return new StubResponse(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static StubResponse text(String text) {
        return new StubResponse(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static StubResponse bytes(String contentType, byte[] body) {
        return new StubResponse(200, contentType, body);
    }

    /**
     * The file's bytes, or 404 when it is missing.
     */
    public static StubResponse file(File file, String contentType) throws IOException {
        if (!file.isFile()) {
            return status(404, "no file " + file.getName());
        }
        return new StubResponse(200, contentType, Files.readAllBytes(file.toPath()));
    }

    public static StubResponse status(int code, String message) {
        return new StubResponse(code, "text/plain; charset=utf-8",
                message == null ? null : message.getBytes(StandardCharsets.UTF_8));
    }
}
