package io.presage.network;

import android.content.Context;
import android.net.NetworkInfo;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.baidu.simeji.common.network.StubServerInterceptor;

import io.presage.helper.NetworkHelper;
import io.presage.core.ReportListener;
import io.presage.network.retry.Backoff;
import io.presage.network.retry.RetryManager;
import io.presage.util.Logger;
import io.presage.util.Utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Builds endpoint URLs from a fixed set of keys, keeps one set of default headers, and sends
 * requests synchronously. Failed calls are handed to the RetryScheduler when a policy is given.
 */
public class ApiClient {

    public static final String TAG = ApiClient.class.getSimpleName();

    public enum ServerEnvironment {

        PROD_HTTP,
        PROD_HTTPS,
        STAGING_HTTP,
        STAGING_HTTPS,
        DEV_A_HTTP,
        DEV_A_HTTPS,
        DEV_B_HTTP,
        DEV_B_HTTPS,
        DEV_C_HTTP,
        DEV_C_HTTPS,
        QA_HTTP,
        QA_HTTPS;

        /**
         * Gets the URL format of this server, still holding four placeholders:
         * subdomain, version, path version and endpoint.
         *
         * @return The URL format
         */
        public String getUrlFormat() {
            // Each case fills only the scheme suffix ("s" or "") and the environment part, and
            // passes "%s" back for the rest. The result still holds four %s for buildUrl's second
            // format, so the count and order of "%s" arguments here must match that call.
            switch (this) {
                case PROD_HTTP:
                    return String.format("http%s://%s-%s.%sadserver.example/%s/%s",
                            "", "%s",
                            "%s", "",
                            "%s", "%s");
                case PROD_HTTPS:
                    return String.format("http%s://%s-%s.%sadserver.example/%s/%s",
                            "s", "%s",
                            "%s", "",
                            "%s", "%s");
                case STAGING_HTTP:
                    return String.format("http%s://%s-%s.%sadserver.example/%s/%s",
                            "", "%s",
                            "%s", "staging.",
                            "%s", "%s");
                case STAGING_HTTPS:
                    return String.format("http%s://%s-%s.%sadserver.example/%s/%s",
                            "s", "%s",
                            "%s", "staging.",
                            "%s", "%s");
                case DEV_A_HTTP:
                    return String.format("http%s://%s-%s.dev%s.adcloud.example/%s/%s",
                            "", "%s", "%s",
                            "a", "%s", "%s");
                case DEV_A_HTTPS:
                    return String.format("http%s://%s-%s.dev%s.adcloud.example/%s/%s",
                            "s", "%s", "%s",
                            "a", "%s", "%s");
                case DEV_B_HTTP:
                    return String.format("http%s://%s-%s.dev%s.adcloud.example/%s/%s",
                            "", "%s", "%s",
                            "b", "%s", "%s");
                case DEV_B_HTTPS:
                    return String.format("http%s://%s-%s.dev%s.adcloud.example/%s/%s",
                            "s", "%s", "%s",
                            "b", "%s", "%s");
                case DEV_C_HTTP:
                    return String.format("http%s://%s-%s.dev%s.adcloud.example/%s/%s",
                            "", "%s", "%s",
                            "c", "%s", "%s");
                case DEV_C_HTTPS:
                    return String.format("http%s://%s-%s.dev%s.adcloud.example/%s/%s",
                            "s", "%s", "%s",
                            "c", "%s", "%s");
                // The QA host has no environment placeholder, so this format takes five arguments
                // instead of six. It still leaves four %s.
                case QA_HTTP:
                    return String.format("http%s://%s-%s.qa.adcloud.example/%s/%s",
                            "", "%s",
                            "%s", "%s",
                            "%s");
                case QA_HTTPS:
                    return String.format("http%s://%s-%s.qa.adcloud.example/%s/%s",
                            "s", "%s",
                            "%s", "%s",
                            "%s");
                default:
                    Logger.warn(TAG, "server url wrong config, return prod https url");
                    return String.format("http%s://%s-%s.%sadserver.example/%s/%s",
                            "s", "%s",
                            "%s", "",
                            "%s", "%s");
            }
        }
    }

    private static ServerEnvironment httpsServer;
    private static ServerEnvironment httpServer;

    static {
        // The switch key is the literal "prod", so only the prod case ever runs. The other cases
        // take effect only if that literal is changed.
        switch ("prod") {
            case "dev":
                httpsServer = ServerEnvironment.DEV_A_HTTPS;
                httpServer = ServerEnvironment.DEV_A_HTTP;
                break;
            case "staging":
                httpsServer = ServerEnvironment.STAGING_HTTPS;
                httpServer = ServerEnvironment.STAGING_HTTP;
                break;
            case "prod":
                httpsServer = ServerEnvironment.PROD_HTTPS;
                httpServer = ServerEnvironment.PROD_HTTP;
                break;
            default:
                //Default prod server will be used
                httpsServer = ServerEnvironment.PROD_HTTPS;
                httpServer = ServerEnvironment.PROD_HTTP;
                break;
        }
    }

    private static final MediaType JSON_MEDIA_TYPE =
            MediaType.parse("application/json; charset=utf-8");

    private static final Pattern INVALID_CHARS_PATTERN = Pattern.compile("[^\\w-]");

    private static final Pattern WHITESPACE_PATTERN = Pattern.compile("[\\s]");

    // A User-Agent header read from system properties
    private final String userAgent = System.getProperty("http.agent");

    private Context context;
    private OkHttpClient httpClient;
    private Headers headers;
    private RequestInfo requestInfo;
    private ReportListener reporter;

    /**
     * Creates a new ApiClient with a gzip-enabled HTTP client and default headers
     * holding the system User-Agent.
     *
     * @param context The Application Context
     */
    public ApiClient(Context context) {
        // The User-Agent header is set only when the system property is present and not empty.
        // After sanitizing, its value may still be empty if every character was dropped.
        this.context = context;
        requestInfo = new RequestInfo(context);
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new GzipInterceptor())
                .addInterceptor(new StubServerInterceptor()).build();
        if (userAgent != null && !userAgent.isEmpty()) {
            headers = new Headers.Builder()
                    .add("User-Agent", sanitizeUserAgent(userAgent))
                    .build();
        } else {
            headers = new Headers.Builder().build();
        }
        // Each new instance passes itself to the shared RetryManager.
        RetryManager.getInstance().setClient(this);
    }

    private String sanitizeUserAgent(String string) {
        int stringLength = string.length();
        String output = "";

        for (int i = 0; i < stringLength; i++) {
            char ch = string.charAt(i);

            // allow ASCII printables
            if (ch > 31 && ch < 127) {
                output += ch;
            }
        }
        return output;
    }

    /**
     * Performs an API call on an endpoint key, synchronously.
     *
     * @param url     An endpoint key
     * @param method  The HTTP method
     * @param payload JSON payload
     * @param policy  Retry policy used when the call fails
     */
    public void send(String url, int method, String payload, Backoff policy) {
        // Connectivity and Timezone are refreshed on the shared headers before every keyed call.
        // An unknown key resolves to an empty URL.
        updateConnectivityHeader();
        updateTimezoneHeader();
        send(buildUrl(url), headers, method, payload, policy);
    }

    /**
     * Performs a call, synchronously, with a custom header
     *
     * @param headers The request headers
     * @param url     The HTTP query
     * @param method  The HTTP method
     * @param payload JSON payload
     * @param policy  Retry policy used when the call fails
     */
    public void send(String url, Headers headers, int method, String payload, Backoff policy) {
        // Uses the reporter set through setReporter, which may be null.
        send(url, headers, method, payload, reporter, policy);
    }

    /**
     * Performs a custom call, synchronously, with a Callback and a custom header
     *
     * @param headers  The request headers
     * @param url      The HTTP query
     * @param method   The HTTP method
     * @param payload  JSON payload
     * @param reporter Callback to monitor
     * @param policy   Retry policy used when the call fails
     */
    public void send(String url, Headers headers, int method, String payload, ReportListener reporter, Backoff policy) {
        // Only 200 counts as success. Every other status, including other 2xx codes, goes to
        // reportCode and is scheduled for retry when a policy is given.
        try {
            Response response = execute(url, headers, method, payload);
            int code = response.code();

            switch (code) {
                case HttpURLConnection.HTTP_OK:
                    String responseBody = response.body().string();
                    if (reporter != null) {
                        reporter.reportMessage(responseBody);
                    }
                    break;
                default:
                    if (reporter != null) {
                        reporter.reportCode(code, response.body().string());
                    } else {
                        response.body().close();
                    }
                    if (policy != null) {
                        // The retry is rebuilt from the same url, headers and payload, so it
                        // carries the headers as they were for this call.
                        RetryManager.getInstance().schedule(buildRequest(url, headers, method, payload), policy);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure, including a null request from an unsupported method code, is reported
            // with code -1 and the exception message.
            Logger.error(TAG, "http call failed", e);
            if (reporter != null) {
                if (reporter != null) {
                    reporter.reportCode(-1, e.getMessage());
                }
            }
            if (policy != null) {
                try {
                    Request retryRequest = buildRequest(url, headers, method, payload);
                    if (retryRequest != null) {
                        RetryManager.getInstance().schedule(retryRequest, policy);
                    }
                } catch (Exception ex) {
                    Logger.error(TAG, "retry not scheduled", ex);
                }
            }
        }
    }

    /**
     * Performs an API call on an endpoint key, synchronously.
     *
     * @param url     An endpoint key
     * @param method  The HTTP method
     * @param payload JSON payload
     */
    public Response execute(String url, int method, String payload) throws IOException {
        updateConnectivityHeader();
        updateTimezoneHeader();
        // These keyed calls refresh the headers; the overload that takes a URL and headers sends
        // them exactly as passed.
        return execute(buildUrl(url), headers, method, payload);
    }

    /**
     * Performs a custom API call, synchronously, with a custom header
     *
     * @param headers The request headers
     * @param url     The HTTP query
     * @param method  The HTTP method
     * @param payload JSON payload
     */
    public Response execute(String url, Headers headers, int method, String payload) throws IOException {
        Request request = buildRequest(url, headers, method, payload);
        return httpClient.newCall(request).execute();
    }

    public Response execute(Request request) throws IOException {
        // This refresh changes only the instance headers used by later calls. The given request is
        // sent as already built.
        updateConnectivityHeader();
        updateTimezoneHeader();
        return httpClient.newCall(request).execute();
    }

    /**
     * Only method codes 0, 1 and 2 are accepted. Code 0 attaches no payload, while 1 and 2 attach
     * it with JSON_MEDIA_TYPE. Any other code logs a warning and returns null.
     */
    public Request buildRequest(String url, Headers headers, int method, String payload) {
        Request request = null;
        switch (method) {
            case 0:
                request = new Request.Builder()
                        .headers(headers)
                        .url(url)
                        .get().build();
                break;
            case 1:
                request = new Request.Builder()
                        .headers(headers)
                        .url(url)
                        .post(RequestBody.create(JSON_MEDIA_TYPE, payload))
                        .build();
                break;
            case 2:
                request = new Request.Builder()
                        .headers(headers)
                        .url(url)
                        .put(RequestBody.create(JSON_MEDIA_TYPE, payload))
                        .build();
                break;
            default:
                Logger.warn(TAG, "Wrong http method");
        }
        return request;
    }

    /**
     * Sends "NONE" when reading the network state throws, and "UNKNOWN" when there is no network
     * info. Wi-Fi sends only the type name; other networks add the subtype, as in "MOBILE - LTE".
     */
    private void updateConnectivityHeader() {
        String networkType = "NONE";
        try {
            NetworkInfo networkInfo = NetworkHelper.getNetworkInfo(context);
            if (networkInfo == null) {
                networkType = "UNKNOWN";
            } else {
                if (NetworkHelper.isWifi(context)) {
                    networkType = networkInfo.getTypeName();
                } else {
                    networkType = new StringBuilder(networkInfo.getTypeName()).append(" - ").append(networkInfo.getSubtypeName()).toString();
                }
            }
        } catch (Exception e) {
            // Deliberately suppressed
        }

        // Calls removeAll("Connectivity") before add(...) on every refresh, so repeated calls keep this
        // sequence ahead of the new value.
        headers = headers.newBuilder()
                .removeAll("Connectivity")
                .add("Connectivity", networkType)
                .build();
    }

    private void updateTimezoneHeader() {
            headers = headers.newBuilder()
                    .removeAll("Timezone")
                    .add("Timezone", Utils.getTimezone())
                    .build();
    }

    /**
     * Gets the headers as "name:value" Strings
     *
     * @return The headers in a ArrayList, or null when there are no headers
     */
    public List<String> getHeaderList() {
        // Entries use "name:value" with no space after the colon.
        List<String> headerList = new ArrayList<String>();
        if (headers != null) {
            for (String name : headers.names()) {
                headerList.add(new StringBuilder(name).append(":").append(headers.get(name)).toString());
            }
        } else {
            headerList = null;
        }
        return headerList;
    }

    /**
     * Adds the API keys to the headers
     *
     * @param apiKeys The API keys
     */
    public void setApiKey(String[] apiKeys) {
        // A null argument leaves any earlier Api-Key value in place. The same applies to the other
        // setters below.
        if (headers != null && apiKeys != null) {
            headers = headers.newBuilder()
                    .removeAll("Api-Key")
                    .add("Api-Key", Utils.arrayToString(apiKeys))
                    .build();
        }
    }

    /**
     * Gets a specific header value
     *
     * @return The header value
     */
    public String getHeader(String key) {
        if (headers == null) {
            return null;
        }
        return headers.get(key);
    }

    /**
     * Adds the SDK versions to the headers
     *
     * @param sdkVersion The SDK versions
     */
    public void setSdkVersion(String[] sdkVersion) {
        if (headers != null && sdkVersion != null) {
            headers = headers.newBuilder()
                    .removeAll("Sdk-Version")
                    .add("Sdk-Version", Utils.arrayToString(sdkVersion))
                    .build();
        }
    }

    /**
     * Adds a User to headers
     *
     * @param user User
     */
    public void setUser(String user) {
        if (headers != null && user != null) {
            headers = headers.newBuilder()
                    .removeAll("User")
                    .add("User", user)
                    .build();
        }
    }

    /**
     * Adds a User-Agent to headers
     *
     * @param userAgent User-Agent
     */
    public void setUserAgent(String userAgent) {
        if (headers != null && userAgent != null) {
            headers = headers.newBuilder()
                    .removeAll("User-Agent")
                    .add("User-Agent", userAgent)
                    .build();
        }
    }

    /**
     * Sets the client timeout
     *
     * @param timeout Timeout value in seconds
     */
    public void setTimeoutSeconds(float timeout) {
        // Seconds are turned into milliseconds and truncated toward zero, so 1.5 gives 1500 ms and
        // 0.0004 gives 0.
        long timeoutMillis = (long) (timeout * 1000);
        // httpClient is replaced by a client derived from the current one, not built from scratch.
        httpClient = httpClient.newBuilder().connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
    }

    /**
     * Builds the URL of an endpoint key
     *
     * @param uri Endpoint key
     * @return The full URL, or an empty String for an unknown key
     */
    public String buildUrl(String uri) {
        // A null key makes the switch throw NullPointerException. "empty_profig" is the only key
        // that uses the plain-HTTP server; every other key uses the HTTPS one.
        String url;
        switch (uri) {
            case "empty_profig":
                // Arguments fill subdomain, version, path version and endpoint in that order.
                // "tasks", for example, passes "t", "v2", "v1", "t", so its two versions differ.
                url = String.format(httpServer.getUrlFormat(), "p", "v2", "v2", "p");
                break;
            case "profig":
                url = String.format(httpsServer.getUrlFormat(), "p", "v2", "v2", "p");
                break;
            case "apps":
                url = String.format(httpsServer.getUrlFormat(), "a", "v2", "v2", "a");
                break;
            case "tasks":
                url = String.format(httpsServer.getUrlFormat(), "t", "v2", "v1", "t");
                break;
            case "android_accounts":
                url = String.format(httpsServer.getUrlFormat(), "ac", "v1", "v1", "ac");
                break;
            case "ip_tracker":
                url = String.format(httpsServer.getUrlFormat(), "it", "v2", "v2", "it");
                break;
            case "apps_usage":
                url = String.format(httpsServer.getUrlFormat(), "au", "v2", "v2", "au");
                break;
            case "event":
                url = String.format(httpsServer.getUrlFormat(), "e", "v2", "v2", "e");
                break;
            case "ips":
                url = String.format(httpsServer.getUrlFormat(), "i", "v2", "v2", "i");
                break;
            case "track":
                url = String.format(httpsServer.getUrlFormat(), "tr", "v1", "v1", "track");
                break;
            case "videotracking":
                url = String.format(httpsServer.getUrlFormat(), "v", "v1", "v1", "videotracking");
                break;
            case "ad_history":
                url = String.format(httpsServer.getUrlFormat(), "ah", "v1", "v1", "ad_history");
                break;
            case "ad_to_serve":
                url = String.format(httpsServer.getUrlFormat(), "as", "v1", "v1", "ad_to_serve");
                break;
            case "presage":
                url = String.format(httpsServer.getUrlFormat(), "pr", "v1", "v1", "presage");
                break;
            case "launch":
                url = String.format(httpsServer.getUrlFormat(), "l", "v1", "v1", "launch");
                break;
            case "predict":
                url = String.format(httpsServer.getUrlFormat(), "pd", "v1", "v1", "predict");
                break;
            case "ad_sync":
                url = String.format(httpsServer.getUrlFormat(), "sy", "v1", "v1", "ad_sync");
                break;
            case "precache_log":
                url = String.format(httpsServer.getUrlFormat(), "pl", "v2", "v2", "pl");
                break;
            default:
                Logger.debug(TAG, "get unknown url");
                url = "";
        }
        return url;
    }

    /**
     * Set callback to monitor the reponse
     *
     * @param reporter Callback to monitor
     */
    public void setReporter(ReportListener reporter) {
        this.reporter = reporter;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }
}
