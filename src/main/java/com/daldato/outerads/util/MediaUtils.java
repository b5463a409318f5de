package com.daldato.outerads.util;

import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.util.HashMap;

/**
 * Whether the device plays the grid cards' videos and GIFs, and how long a video runs.
 */
public class MediaUtils {
    public static boolean isMediaEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * The video's length in milliseconds, or 0 when it cannot be read.
     */
    public static long getVideoDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // Nothing held.
            }
        }
    }
}
