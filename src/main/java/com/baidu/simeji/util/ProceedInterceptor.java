/*
 * OkHttp interceptor that passes each request down the chain unchanged and returns the response it
 * gets back. Any IOException from later links is passed on to the caller.
 */
package com.baidu.simeji.util;

import android.app.Application;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProceedInterceptor implements Interceptor {

    private final Application application;

    public ProceedInterceptor(Application application) {
        this.application = application;
    }

    // Passes the request on through the chain unchanged
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        return chain.proceed(request);
    }
}
