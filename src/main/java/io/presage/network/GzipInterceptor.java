/*
 * Acts as an OkHttp interceptor that gzips outgoing request bodies and inflates responses whose
 * "x-amz-meta-content-encoding" header says "gzip" (any case). Requests with no body, or already
 * carrying a Content-Encoding, pass through unchanged. Other requests get "Content-Encoding: gzip"
 * and a wrapped body that streams through a GzipSink. Both paths check the response the same way.
 * When decompression applies, the body is swapped for a streaming GzipSource and the headers that
 * describe the compressed form are dropped.
 */
package io.presage.network;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.GzipSource;
import okio.Okio;

import io.presage.util.Logger;

import java.io.IOException;

final class GzipInterceptor implements Interceptor {

    public static final String TAG = GzipInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // GET requests have a null body. Skipping an already encoded body keeps it from being
        // compressed twice.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            Response response = chain.proceed(originalRequest);
            if (response.header("x-amz-meta-content-encoding") != null && response.header("x-amz-meta-content-encoding").equalsIgnoreCase("gzip")) {
                response = decompress(response);
            }
            return response;
        }

        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), wrapGzip(originalRequest.body()))
                .build();
        Logger.debug(TAG, "" + compressedRequest);
        Response response = chain.proceed(compressedRequest);
        if (response.header("x-amz-meta-content-encoding") != null && response.header("x-amz-meta-content-encoding").equalsIgnoreCase("gzip")) {
            response = decompress(response);
        }
        return response;
    }

    private RequestBody wrapGzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // The compressed size is unknown until the body is written, so no length is
                // declared up front.
                return -1L;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink writes the gzip trailer. Without the close, the server
                // receives a truncated stream.
                gzipSink.close();
            }
        };
    }

    private Response decompress(Response response) {
        if (response.body() != null) {
            GzipSource responseBody = new GzipSource(response.body().source());
            // These headers described the compressed bytes, so they are removed. The new body
            // reports length -1 because the inflated size is not known.
            Headers strippedHeaders = response.headers().newBuilder()
                    .removeAll("Content-Encoding")
                    .removeAll("Content-Length")
                    .removeAll("x-amz-meta-content-encoding")
                    .build();
            return response.newBuilder().headers(strippedHeaders)
                    .body(ResponseBody.create(response.body().contentType(), -1L, Okio.buffer(responseBody)))
                    .build();
        }
        // Returned unchanged when there is no body.
        return response;
    }
}
