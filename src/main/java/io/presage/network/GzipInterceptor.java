package io.presage.network;

import d.a.e.k;
import d.a_2;
import d.ap;
import d.aq;
import d.ar;
import d.aw;
import d.n;
import d.v;

import f.d_2;
import f.m;
import f.r;
import f.y;

import io.presage.util.Logger;

import java.io.IOException;

/**
 * Compresses request bodies, and decompresses responses that carry an x-amz-meta-content-encoding
 * value of gzip.
 */
final class GzipInterceptor implements ap {

    public static final String TAG = GzipInterceptor.class.getSimpleName();

    @Override
    public v a(aq chain) throws IOException {
        aw originalRequest = chain.a();
        // Requests with no body, or with a Content-Encoding already set, are sent unchanged so a
        // body is never encoded twice.
        if (originalRequest.d() == null || originalRequest.a("Content-Encoding") != null) {
            v response = chain.a(originalRequest);
            if (response.a("x-amz-meta-content-encoding") != null && response.a("x-amz-meta-content-encoding").equalsIgnoreCase("gzip")) {
                response = decompress(response);
            }
            return response;
        }

        aw compressedRequest = originalRequest.e()
                .a("Content-Encoding", "gzip")
                .a(originalRequest.b(), wrapGzip(originalRequest.d()))
                .c();
        Logger.debug(TAG, "" + compressedRequest);
        v response = chain.a(compressedRequest);
        if (response.a("x-amz-meta-content-encoding") != null && response.a("x-amz-meta-content-encoding").equalsIgnoreCase("gzip")) {
            response = decompress(response);
        }
        return response;
    }

    private a_2 wrapGzip(final a_2 body) {
        return new a_2() {
            @Override
            public n a() {
                return body.a();
            }

            @Override
            public long b() {
                // Returns -1 instead of the wrapped body's value, because the compressed byte
                // count differs from the original's.
                return -1L;
            }

            @Override
            public void a(d_2 sink) throws IOException {
                d_2 gzipSink = r.a(new y(sink));
                body.a(gzipSink);
                gzipSink.close();
            }
        };
    }

    private v decompress(v response) {
        if (response.f() != null) {
            m responseBody = new m(response.f().d());
            // These headers describe the compressed bytes, so they are removed from the
            // decompressed response.
            ar strippedHeaders = response.e().c()
                    .b("Content-Encoding")
                    .b("Content-Length")
                    .b("x-amz-meta-content-encoding")
                    .a();
            return response.g().a(strippedHeaders)
                    .a(new k(strippedHeaders, r.a(responseBody)))
                    .a();
        }
        // Returned unchanged when f() is null.
        return response;
    }
}
