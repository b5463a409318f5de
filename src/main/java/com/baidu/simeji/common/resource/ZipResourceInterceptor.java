package com.baidu.simeji.common.resource;

import android.content.Context;

import g.an;
import g.ar;
import g.as;
import g.ax;
import g.bb;
import g.bh;
import g.bj;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceInterceptor implements ar {

    private final Context context;
    /**
     * Weakly keyed by zip path; a dropped entry means the zip is opened again on a later request.
     */
    private final Map<String, ZipFile> zipCache = new WeakHashMap<>();

    public ZipResourceInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public bh intercept(as chain) throws IOException {
        bb request = chain.a();
        an url = request.a();
        // localhost:9528?zip=<zip path>&file=<entry name> is served from that zip entry
        if (url.c() && "localhost".equals(url.f()) && 9528 == url.g()) {
            String zipPath = url.c("zip");
            String file = url.c("file");

            ZipFile zipFile = zipCache.get(zipPath);
            if (zipFile == null) {
                synchronized (this) {
                    zipFile = zipCache.get(zipPath);
                    if (zipFile == null) {
                        try {
                            // If the zip cannot be opened, the error is printed and zipFile stays
                            // null. The request then falls through to the chain instead of
                            // failing, unlike ResourceInterceptor.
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
                // A missing entry also falls through to the chain.
                if (entry != null) {
                    // The ZipFile stays open and cached while the entry stream is read.
                    return buildResponse(request, zipFile.getInputStream(entry));
                }
            }
        }
        return chain.a(request);
    }

    /**
     * Always status 200, with the entry stream as the body.
     */
    public static bh buildResponse(bb request, InputStream stream) {
        return new bj()
                .a(request)
                .a(ax.HTTP_2)
                .a(200)
                .a(new InputStreamResponseBody(stream))
                .a();
    }

}
