// Stand-in for the app's upload servers (statistics, reports), not a real service: keeps what is posted.
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Takes JSON bodies posted to it (gzipped when they say Content-Encoding: gzip) and keeps each,
 * un-gzipped, as one numbered file in its folder, named after the query's {@code ty} (or "post"),
 * so a run or test can read back what the app uploaded. Answers 200, or 400 to a body that is
 * not JSON.
 */
public final class UploadStore implements StubServer.Handler {
    private final File dir;

    public UploadStore(File dir) {
        this.dir = dir;
    }

    /**
     * The folder under the run's store ({@code stub.store}, by default target/stub-store).
     */
    public static File folder(String name) {
        return new File(System.getProperty("stub.store", "target/stub-store"), name);
    }

    @Override
    public StubResponse handle(StubRequest request) throws IOException {
        if (!"POST".equals(request.method)) {
            return StubResponse.status(405, "POST only");
        }
        String body = request.bodyText();
        try {
            new JSONTokener(body).nextValue();
        } catch (JSONException e) {
            return StubResponse.status(400, "not JSON: " + e.getMessage());
        }
        String ty = request.param("ty");
        String prefix = ty == null || !ty.matches("[a-z]+") ? "post" : ty;
        synchronized (UploadStore.class) {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            String[] names = dir.list();
            File file = new File(dir, String.format("%06d-%s.json", names == null ? 1 : names.length + 1, prefix));
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        }
        return StubResponse.json("{}");
    }

    /**
     * The bodies kept in the folder, oldest first.
     */
    public static List<String> read(File dir) throws IOException {
        List<String> bodies = new ArrayList<>();
        synchronized (UploadStore.class) {
            String[] names = dir.list();
            if (names == null) {
                return bodies;
            }
            Arrays.sort(names);
            for (String name : names) {
                bodies.add(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
            }
        }
        return bodies;
    }

    /**
     * Empties the folder, so a run reads back only what it uploads itself.
     */
    public static void clear(File dir) {
        synchronized (UploadStore.class) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }
}
