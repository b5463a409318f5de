package com.baidu.simeji.common.util;

import com.baidu.simeji.util.GzipUtils;

import java.io.IOException;

public class CompressUtils {

    /**
     * The text gzipped, as the statistics server takes it; null when compressing fails, so the
     * uploaders skip the post and keep their data.
     */
    public static byte[] compress(String text) {
        try {
            return GzipUtils.compress(text);
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
