/*
 * Adapts an InputStream to Okio's Source, copying each read through a fixed 8192-byte array into
 * the sink.
 */
package com.baidu.simeji.common.resource;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamSource implements Source {

    private final InputStream stream;
    /**
     * One array is reused by every read, so a single instance should not be read from two threads
     * at once.
     */
    private final byte[] buffer = new byte[0x2000];

    public InputStreamSource(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (sink == null) {
            throw new IllegalArgumentException("sink == null");
        }
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        // Caps a read at the array size: a request for 100000 bytes reads at most 8192, and a
        // request for 10 reads at most 10.
        int readCount = (int) Math.min(buffer.length, byteCount);
        int returnValue = stream.read(buffer, 0, readCount);
        // -1 marks end of stream and is returned unchanged, which is also the end signal a Source
        // must give.
        if (returnValue != -1) {
            sink.write(buffer, 0, returnValue);
        }
        return returnValue;
    }

    @Override
    public Timeout timeout() {
        // No timeout applies; a read blocks for as long as the underlying stream does.
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }

}
