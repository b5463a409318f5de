package com.baidu.simeji.common.network;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Universal Image Loader's network downloads on the app's OkHttp client, so that images follow
 * {@code stub.server} like every other request.
 */
public class OkHttpImageDownloader extends BaseImageDownloader {

    public OkHttpImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        Response response = NetworkUtils.getOkHttpClient()
                .newCall(new Request.Builder().url(imageUri).build()).execute();
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + imageUri);
        }
        return response.body().byteStream();
    }
}
