/*
 * Answers https requests to localhost:9528 with one entry of a zip file, naming the archive in the
 * "zip" query parameter and the entry in "file". Opened ZipFile objects are cached per path in a
 * weak map guarded by this object's lock. If the archive cannot be opened or lacks the entry, the
 * request goes down the OkHttp chain unchanged.
 */
package com.baidu.simeji.common.resource;

import android.content.Context;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceInterceptor implements Interceptor {

    private final Context context;
    private final Map<String, ZipFile> zipCache = new WeakHashMap<>();

    public ZipResourceInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // localhost:9528?zip=<zip path>&file=<entry name> is served from that zip entry
        if (url.isHttps() && "localhost".equals(url.host()) && 9528 == url.port()) {
            // Either parameter is null when absent from the query.
            String zipPath = url.queryParameter("zip");
            String file = url.queryParameter("file");

            ZipFile zipFile;
            // The WeakHashMap is not synchronized itself, so even reads take the lock.
            synchronized (this) {
                zipFile = zipCache.get(zipPath);
            }
            if (zipFile == null) {
                // Checks again under the lock so concurrent first requests open the archive only
                // once.
                synchronized (this) {
                    zipFile = zipCache.get(zipPath);
                    if (zipFile == null) {
                        try {
                            zipFile = new ZipFile(zipPath);
                            zipCache.put(zipPath, zipFile);
                        }catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (zipFile != null) {
                ZipEntry entry = zipFile.getEntry(file);
                if (entry != null) {
                    // The entry stream comes from the cached ZipFile, so it stays readable only
                    // while that archive remains open.
                    return buildResponse(request, zipFile.getInputStream(entry));
                }
            }
        }
        return chain.proceed(request);
    }

    /**
     * Always reports 200 OK over HTTP_2, with the entry stream wrapped as an unknown-length body.
     */
    public static Response buildResponse(Request request, InputStream stream) {
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_2)
                .code(200)
                .message("OK")
                .body(new InputStreamResponseBody(stream))
                .build();
    }

}
