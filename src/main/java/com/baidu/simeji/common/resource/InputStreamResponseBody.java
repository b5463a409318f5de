package com.baidu.simeji.common.resource;

import g.at;
import g.bk;

import h.i;
import h.j;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets an InputStream be returned as a response body.
 */
public class InputStreamResponseBody extends bk {

    private final i source;

    public InputStreamResponseBody(InputStream stream) {
        source = j.a(new InputStreamSource(stream));
    }

    @Override
    public at a() {
        return null;
    }

    @Override
    public long b() {
        return -1L;
    }

    @Override
    public i c() {
        return source;
    }

    @Override
    public void close() {
        // A failure to close is printed and swallowed, so super.close() still runs.
        try {
            source.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.close();
    }

}
