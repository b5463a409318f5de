// Stand-in for the DU ad SDK's native ad loader, not the real SDK: ads come from the ad
// stand-in server.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.simeji.common.network.NetworkUtils;
import com.duapps.ad.entity.ServedNativeAd;
import com.duapps.ad.entity.strategy.NativeAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Native ads of one placement (pid). load() hands one ad to the listener, from the cache when it
 * has one; fill() tops the cache up to its size. Ads are asked from
 * {@code https://ads.example/du/native?pid=&count=&pkg=}, which answers {"ads": [ad, ...]} (see
 * ServedNativeAd for an ad's fields).
 */
public class DuNativeAd {
    static final String SERVER = "https://ads.example/du/native";

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DuNativeAd");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final int pid;
    private final int cacheSize;
    private final LinkedList<NativeAd> cache = new LinkedList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile DuAdListener listener;
    private volatile NativeAd duAdData;

    public DuNativeAd(Context context, int pid) {
        this(context, pid, 1);
    }

    public DuNativeAd(Context context, int pid, int cacheSize) {
        this.context = context.getApplicationContext();
        this.pid = pid;
        this.cacheSize = Math.max(1, cacheSize);
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    /**
     * Hands one ad to the listener (onAdLoaded, then getDuAdData) or tells it why there is none.
     */
    public void load() {
        LOADER.execute(() -> {
            NativeAd ad = getCacheAd();
            AdError error = null;
            if (ad == null) {
                try {
                    List<NativeAd> ads = request(cacheSize);
                    if (ads.isEmpty()) {
                        error = AdError.NO_FILL;
                    } else {
                        ad = ads.remove(0);
                        synchronized (cache) {
                            cache.addAll(ads);
                        }
                    }
                } catch (IOException e) {
                    error = AdError.NETWORK_ERROR;
                } catch (JSONException e) {
                    error = AdError.SERVER_ERROR;
                }
            }
            final NativeAd loaded = ad;
            final AdError failure = error;
            mainHandler.post(() -> {
                DuAdListener current = listener;
                if (loaded != null) {
                    duAdData = loaded;
                }
                if (current == null) {
                    return;
                }
                if (loaded != null) {
                    current.onAdLoaded(DuNativeAd.this);
                } else {
                    current.onError(DuNativeAd.this, failure);
                }
            });
        });
    }

    /**
     * Tops the cache up to its size in the background, without telling the listener.
     */
    public void fill() {
        LOADER.execute(() -> {
            int missing = cacheSize - getTotal();
            if (missing <= 0) {
                return;
            }
            try {
                List<NativeAd> ads = request(missing);
                synchronized (cache) {
                    cache.addAll(ads);
                }
            } catch (IOException | JSONException e) {
                // The cache stays as it was; the next fill tries again.
            }
        });
    }

    public int getTotal() {
        synchronized (cache) {
            return cache.size();
        }
    }

    /**
     * Takes the oldest cached ad out of the cache, or null.
     */
    public NativeAd getCacheAd() {
        synchronized (cache) {
            return cache.poll();
        }
    }

    /**
     * The ad the last load handed over.
     */
    public NativeAd getDuAdData() {
        return duAdData;
    }

    public void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    public void destroy() {
        listener = null;
        duAdData = null;
        clearCache();
    }

    private List<NativeAd> request(int count) throws IOException, JSONException {
        HttpUrl url = HttpUrl.get(SERVER).newBuilder()
                .addQueryParameter("pid", String.valueOf(pid))
                .addQueryParameter("count", String.valueOf(count))
                .addQueryParameter("pkg", context.getPackageName())
                .build();
        try (Response response = NetworkUtils.getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            JSONArray array = new JSONObject(response.body().string()).optJSONArray("ads");
            List<NativeAd> ads = new ArrayList<>();
            for (int i = 0; array != null && i < array.length() && ads.size() < count; i++) {
                ads.add(ServedNativeAd.from(context, array.getJSONObject(i)));
            }
            return ads;
        }
    }
}
