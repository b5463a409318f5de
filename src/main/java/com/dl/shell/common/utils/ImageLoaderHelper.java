package com.dl.shell.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.dl.shell.scenerydispatcher.utils.ImageLoaderProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads the grid's images (as bitmaps handed to a listener) through the shared image loader.
 */
public class ImageLoaderHelper {
    private static ImageLoaderHelper instance;
    private final ImageLoader loader;

    public static synchronized ImageLoaderHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderHelper(context.getApplicationContext());
        }
        return instance;
    }

    private ImageLoaderHelper(Context context) {
        loader = ImageLoaderProvider.getImageLoader(context);
    }

    /**
     * RGB_565, kept in memory and on disk.
     */
    public static DisplayImageOptions defaultOptions() {
        return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    public void loadImage(String url, DisplayImageOptions options, ImageLoadingListener listener) {
        loader.loadImage(url, options, listener);
    }
}
