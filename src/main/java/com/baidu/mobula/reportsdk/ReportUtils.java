/*
 * Static helpers for the report SDK: hex encoding of bytes, quiet closing of streams, gzip
 * compression of UTF-8 text (used by ReportHttp for POST bodies), and a process-wide user id kept
 * in a static field.
 */
package com.baidu.mobula.reportsdk;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class ReportUtils {

    /**
     * Starts as an empty string; setUserId does no checking, so setUserId(null) makes getUserId
     * return null.
     */
    private static String userId = "";

    /**
     * Each byte is masked with 0xFF to get 0 to 255 and left-padded to two lowercase hex digits:
     * byte -1 gives 255 and "ff", byte 10 gives "a" and then "0a"; an empty array gives "".
     */
    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        String tmp;
        for (int i = 0; i < data.length; i++) {
            tmp = Integer.toHexString(data[i] & 0XFF);
            if (tmp.length() == 1) {
                sb.append('0');
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    /**
     * Ignores null and swallows IOException from close; any other exception still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException ex) {
        }
    }

    public static byte[] gzipCompress(String data) {
        if (data == null || data.length() == 0) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(data.getBytes("UTF-8"));
            // close must come before toByteArray, because it finishes the deflater and writes the
            // gzip trailer; reading out earlier would return truncated data.
            gzip.close();
        } catch (IOException e) {
            throw ReportUtils.<RuntimeException>sneakyThrow(e);
        }
        return out.toByteArray();
    }

    public static void setUserId(String userId) {
        ReportUtils.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
