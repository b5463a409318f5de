package com.baidu.simeji.common.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request to the local stand-in server when the system property {@code stub.server}
 * (e.g. {@code http://127.0.0.1:8080}) is set: scheme, host and port are replaced, path and query
 * stay, and the original host goes in the {@code Host} header so the server can tell the services
 * apart. Without the property the request goes where it names. The property is read per request,
 * so a server started after the client was built is still used.
 */
public class StubServerInterceptor implements Interceptor {
    public static final String PROPERTY = "stub.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(rewrite(chain.request()));
    }

    public static Request rewrite(Request request) {
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url();
        String host = url.port() == HttpUrl.defaultPort(url.scheme())
                ? url.host() : url.host() + ":" + url.port();
        HttpUrl rewritten = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(rewritten).header("Host", host).build();
    }
}
