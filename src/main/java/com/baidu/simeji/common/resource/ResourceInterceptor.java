/*
 * Answers https requests to localhost:9527 with files from the assets or resources of an installed
 * package, and passes every other request down the OkHttp chain. The first path segment names the
 * package, the second chooses "asset" or "res", and the remaining segments form the asset path or
 * resource name. Package contexts are created once per name and kept in a synchronized weak map
 * shared by concurrent requests.
 */
package com.baidu.simeji.common.resource;

import android.content.Context;
import android.content.pm.PackageManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ResourceInterceptor implements Interceptor {

    private final Context context;
    private final Map<String, Context> contextCache = Collections.synchronizedMap(new WeakHashMap<String, Context>());

    public ResourceInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // localhost:9527/<package>/<asset|res>/<path...> is served from that package's assets or resources
        if (url.isHttps() && "localhost".equals(url.host()) && 9527 == url.port()) {
            List<String> pathSegments = url.pathSegments();
            // A path with two or fewer segments, such as /pkg/asset, carries no file name and is
            // forwarded unchanged.
            if (pathSegments == null || pathSegments.size() <= 2) {
                return chain.proceed(request);
            }
            String pkgName = pathSegments.get(0);
            Context pkgContext = contextCache.get(pkgName);
            if (pkgContext == null) {
                // Locks and checks the cache again so that concurrent first requests for one
                // package create a single context.
                synchronized (this) {
                    pkgContext = contextCache.get(pkgName);
                    if (pkgContext == null) {
                        try {
                            pkgContext = context.createPackageContext(pkgName, 0);
                            contextCache.put(pkgName, pkgContext);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // A failed lookup is not cached, so each later request for that package tries again
            // before failing with an IOException.
            if (pkgContext == null) {
                throw new IOException("Cannot find the package: " + pkgName);
            }
            InputStream stream;
            switch (pathSegments.get(1)) {
                case "asset":
                    stream = pkgContext.getAssets().open(joinPath(pathSegments));
                    return buildResponse(request, stream);
                case "res":
                    // With no default type, the joined name must contain its type:
                    // /pkg/res/raw/logo asks for "raw/logo" in package pkg, and 0 means no such
                    // resource.
                    int resId = pkgContext.getResources().getIdentifier(joinPath(pathSegments), null, pkgName);
                    if (resId == 0) {
                        throw new IOException("Cannot find the resource (" + joinPath(pathSegments) + ") from " + pkgName);
                    }
                    stream = pkgContext.getResources().openRawResource(resId);
                    return buildResponse(request, stream);
                default:
                    throw new IOException("Unknown resource type: " + pathSegments.get(1));
            }
        }
        return chain.proceed(request);
    }

    /**
     * Joins segments from index 2 onward with "/": [pkg, asset, img, a.png] gives "img/a.png".
     */
    private String joinPath(List<String> pathSegments) {
        StringBuilder pathBuilder = new StringBuilder();
        int size = pathSegments.size();
        for (int index = 2; index < size; index++) {
            if (index != 2) {
                pathBuilder.append("/");
            }
            pathBuilder.append(pathSegments.get(index));
        }
        return pathBuilder.toString();
    }

    /**
     * Always reports 200 OK over HTTP_2 with the open stream as body; the stream is closed when
     * the response body is closed.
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
