/*
 * Sends gzip-compressed POST requests for the report SDK through one shared HttpClient that is
 * built on first use. executePost compresses the body with ReportUtils.gzipCompress, adds the
 * caller's headers and then the gzip encoding headers, and executes the request on the client
 * returned by getClient. getClient builds that client once under the class lock, with a
 * thread-safe connection manager, timeouts, a redirect limit, a cookie policy, a user agent and a
 * retry handler. An IOException during execution aborts the request and is rethrown unchecked.
 * Callers pass the returned response to consumeEntity so its content is read off and the
 * connection released.
 */
package com.baidu.mobula.reportsdk;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public final class ReportHttp {

    /**
     * These header instances are shared by every POST; Content-Encoding gzip tells the server that
     * the entity bytes are the gzipCompress output.
     */
    private static final Header contentEncodingHeader = new BasicHeader(
            HTTP.CONTENT_ENCODING, "gzip");
    private static final Header acceptEncodingHeader = new BasicHeader("Accept-Encoding", "gzip");
    /**
     * Null until the first getClient call, then reused for every request; only getClient, under
     * the class lock, assigns it.
     */
    private static DefaultHttpClient client;

    /**
     * A null response or a null entity makes this a no-op, and any exception while draining is
     * logged and swallowed, so this method never throws.
     */
    public static void consumeEntity(HttpResponse response) {
        if (response != null && response.getEntity() != null) {
            try {
                response.getEntity().consumeContent();
            } catch (Exception e) {
                ReportLog.error("MobulaReport", "failed to cosume entity", e);
            }
        }
    }

    /**
     * uri must be non-null because toString is called on it, and headers may be null; the raw
     * response goes back to the caller, who releases it with consumeEntity.
     */
    public static HttpResponse executePost(URI uri, String postContent,List<Header> headers) {
        String uriStr = uri.toString();
        HttpPost post = new HttpPost(uriStr);
        if (headers != null) {
            for (Header h : headers) {
                post.addHeader(h);
            }
        }
        // addHeader appends, so a caller-supplied Content-Encoding or Accept-Encoding header would
        // be sent alongside these rather than replaced.
        post.addHeader(contentEncodingHeader);
        post.addHeader(acceptEncodingHeader);
        // A null or empty postContent yields a zero-length entity, because gzipCompress returns an
        // empty array for both.
        post.setEntity(new ByteArrayEntity(ReportUtils.gzipCompress(postContent)));
        // The body is logged in its uncompressed form, and the log string is only built when
        // logging is enabled.
        if (ReportLog.isEnabled()) {
            ReportLog.debug("MobulaReport",
                    "request uri:" + post.getURI() + ",body:" + postContent + ",headers:"
                            + Arrays.asList(post.getAllHeaders()));
        }
        // Request parameters take precedence over client parameters, so this request gets a 20000
        // ms read timeout instead of the client's 30000 ms.
        post.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
        DefaultHttpClient client = getClient();
        try {
            return client.execute(post);
        } catch (IOException ex) {
            // Aborting releases the connection held by the failed request before the exception
            // leaves this method.
            post.abort();
            // sneakyThrow always throws; the throw keyword only satisfies the compiler's need for
            // a return path.
            throw ReportHttp.<RuntimeException>sneakyThrow(ex);
        }
    }

    /**
     * Synchronized so that concurrent first calls build one client; later calls just return the
     * cached instance.
     */
    public static synchronized DefaultHttpClient getClient() {
        if (client != null) {
            return client;
        }
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry
                .register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry
                .register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        HttpParams params = new BasicHttpParams();
        // The thread-safe manager lets the single shared client serve executePost calls from
        // several threads at once.
        ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        client = new DefaultHttpClient(cm, params);
        // Both the read and connect timeouts are 30000 ms; the retry handler set below allows up
        // to 3 retries, and its true flag permits retrying requests already sent, so a POST body
        // may reach the server more than once.
        HttpConnectionParams.setSoTimeout(client.getParams(), 30000);
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 30000);
        client.getParams().setIntParameter(ClientPNames.MAX_REDIRECTS, 10);
        HttpClientParams.setCookiePolicy(client.getParams(),
                CookiePolicy.BROWSER_COMPATIBILITY);
        HttpProtocolParams
                .setUserAgent(
                        client.getParams(),
                        "Mozilla/5.0 (X11; U; Linux x86_64; en-US; rv:1.9.2.18) Gecko/20110628 Ubuntu/10.04 (lucid) Firefox/3.6.18");

        // retry for failure
        client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(3, true));
        return client;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
