/*
 * Presents a raw InputStream as an OkHttp response body, reading it through a buffered
 * InputStreamSource.
 */
package com.baidu.simeji.common.resource;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamResponseBody extends ResponseBody {

    private final BufferedSource source;

    public InputStreamResponseBody(InputStream stream) {
        source = Okio.buffer(new InputStreamSource(stream));
    }

    @Override
    public MediaType contentType() {
        // No media type is reported for the streamed content.
        return null;
    }

    @Override
    public long contentLength() {
        // -1 means the length is unknown, so readers consume the body until the stream ends.
        return -1L;
    }

    @Override
    public BufferedSource source() {
        return source;
    }

    @Override
    public void close() {
        // Closing the buffered source also closes the wrapped stream; an IOException is only
        // printed, so close never throws.
        try {
            source.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.close();
    }

}
