package com.baidu.simeji.util;

import android.app.Application;

import g.ar;
import g.as;
import g.bb;
import g.bh;

public class ProceedInterceptor implements ar {

    private final Application application;

    public ProceedInterceptor(Application application) {
        this.application = application;
    }

    // Passes the request on through the chain unchanged
    @Override
    public bh intercept(as chain) {
        bb request = chain.a();
        long startTime = System.currentTimeMillis();
        return chain.a(request);
    }
}
