package com.dl.shell.scenerydispatcher.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.baidu.simeji.common.network.OkHttpImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The shared image loader, set up with the default configuration on first use.
 */
public class ImageLoaderProvider {
    public static synchronized ImageLoader getImageLoader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .imageDownloader(new OkHttpImageDownloader(context.getApplicationContext())).build());
        }
        return loader;
    }
}
