package com.baidu.simeji.common.data.impl.fetchers;

import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.util.LogUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * GETs a URL through the app's client and returns the reply body as text. Runs on the calling
 * thread, so call it off the main thread. Null on a non-2xx reply or an I/O error.
 */
public class StringFetcher implements Fetcher<String> {
    private static final String TAG = "StringFetcher";

    private final String url;

    public StringFetcher(String url) {
        this.url = url;
    }

    @Override
    public String fetch() {
        try {
            Request request = new Request.Builder().url(url).build();
            try (Response response = NetworkUtils.getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    LogUtils.debugTagged(TAG, url + " -> " + response.code());
                    return null;
                }
                return response.body().string();
            }
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.errorTagged(TAG, "fetch " + url, e);
            return null;
        }
    }
}
