/*
 * Compresses a string into gzip bytes through its UTF-8 encoding and turns such bytes back into a
 * string, so the two methods form a round trip. compress returns null for a null or empty string,
 * and decompress returns null for a null array.
 */
package com.baidu.simeji.util;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public static byte[] compress(String value) throws IOException {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(value.getBytes("utf-8"));
        // The gzip stream must be closed before the buffer is read, because close finishes
        // compression and writes the gzip trailer; bytes taken earlier would be incomplete.
        gzip.close();
        return out.toByteArray();
    }

    public static String decompress(byte[] value) throws IOException {
        if (value == null) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        ByteArrayInputStream in = new ByteArrayInputStream(value);
        GZIPInputStream gzip = new GZIPInputStream(in);
        try {
            byte[] buffer = new byte[256];
            int n = 0;
            // read returns -1 only at the end of the stream, and a read of 0 bytes just writes
            // nothing.
            while ((n = gzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            gzip.close();
        }
        // Decoding waits until every chunk is collected, so a multi-byte UTF-8 character split
        // across two 256-byte reads is still decoded whole.
        return out.toString("utf-8");
    }
}
