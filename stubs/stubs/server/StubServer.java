// Stand-in server for the app's own servers, not a real service: it answers on 127.0.0.1 only.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 (a free port) that stands in for the servers the app names.
 * The app's network layer sends every request here once {@link #start()} has set the system
 * property {@code stub.server}, with the named host in the {@code Host} header; the server picks
 * the handler registered for that host and the longest matching path prefix. Every request is
 * kept, so a run or test can see what the app sent. Data files live under {@code stubs/data/}.
 */
public class StubServer {
    public static final String PROPERTY = "stub.server";

    /**
     * Answers one request routed to it.
     */
    public interface Handler {
        StubResponse handle(StubRequest request) throws IOException;
    }

    private static final class Route {
        final String host;
        final String pathPrefix;
        final Handler handler;

        Route(String host, String pathPrefix, Handler handler) {
            this.host = host;
            this.pathPrefix = pathPrefix;
            this.handler = handler;
        }
    }

    private final File dataDir;
    private final List<Route> routes = new ArrayList<>();
    private final List<StubRequest> received = Collections.synchronizedList(new ArrayList<StubRequest>());
    private HttpServer server;
    private ExecutorService executor;
    private String url;
    /** The stub.server value before start, put back by stop (a run-wide server may be behind this one). */
    private String previous;

    /**
     * Data files from {@code stubs/data} under the working directory, or the folder named by the
     * system property {@code stub.data}.
     */
    public StubServer() {
        this(new File(System.getProperty("stub.data", "stubs/data")));
    }

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public File dataDir() {
        return dataDir;
    }

    /**
     * Routes requests for the host (as the app names it, without port; "*" for any host) whose
     * path starts with pathPrefix to the handler.
     */
    public synchronized StubServer route(String host, String pathPrefix, Handler handler) {
        routes.add(new Route(host, pathPrefix, handler));
        return this;
    }

    /**
     * Starts listening and points the app's network layer here.
     *
     * @return the base URL, e.g. http://127.0.0.1:40123
     */
    public synchronized String start() throws IOException {
        if (server != null) {
            return url;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "StubServer");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        previous = System.getProperty(PROPERTY);
        System.setProperty(PROPERTY, url);
        return url;
    }

    /**
     * Stops listening and, if {@code stub.server} still points here, puts back the value it had
     * before start.
     */
    public synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        if (url.equals(System.getProperty(PROPERTY))) {
            if (previous == null) {
                System.clearProperty(PROPERTY);
            } else {
                System.setProperty(PROPERTY, previous);
            }
        }
        server = null;
        executor = null;
    }

    public synchronized String url() {
        return url;
    }

    /**
     * Every request received so far, oldest first.
     */
    public List<StubRequest> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            StubRequest request = new StubRequest(exchange.getRequestMethod(),
                    exchange.getRequestHeaders().getFirst("Host"),
                    exchange.getRequestURI().getRawPath(),
                    exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(),
                    readAll(exchange.getRequestBody()));
            received.add(request);
            Handler handler = find(request.host, request.path);
            StubResponse response = handler == null
                    ? StubResponse.status(404, "no stand-in for " + request.host + request.path)
                    : handler.handle(request);
            send(exchange, response);
        } catch (IOException | RuntimeException e) {
            send(exchange, StubResponse.status(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private synchronized Handler find(String host, String path) {
        Route best = null;
        for (Route route : routes) {
            boolean hostMatches = "*".equals(route.host) || route.host.equalsIgnoreCase(host);
            if (hostMatches && path.startsWith(route.pathPrefix)
                    && (best == null || route.pathPrefix.length() > best.pathPrefix.length())) {
                best = route;
            }
        }
        return best == null ? null : best.handler;
    }

    private static void send(HttpExchange exchange, StubResponse response) throws IOException {
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        if (response.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
        }
        boolean noBody = "HEAD".equals(exchange.getRequestMethod()) || response.body.length == 0;
        exchange.sendResponseHeaders(response.code, noBody ? -1 : response.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
