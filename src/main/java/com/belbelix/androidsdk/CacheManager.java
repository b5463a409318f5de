package com.belbelix.androidsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of downloaded bitmaps, keyed by url, sized to a seventh of the app's memory class.
 */
class CacheManager {

    final LruCache<String, Bitmap> memoryCache;

    CacheManager(Context context) {
        memoryCache = new LruCache<String, Bitmap>(Utils.getAvailableMemoryCacheSizeBytes(context)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    Bitmap getBitmapFromMemCache(String url) {
        return url == null ? null : memoryCache.get(url);
    }

    void addBitmapToMemoryCache(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            memoryCache.put(url, bitmap);
        }
    }
}
