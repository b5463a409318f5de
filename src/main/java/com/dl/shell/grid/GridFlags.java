package com.dl.shell.grid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.simeji.common.network.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The grid's per-sid settings from the server, kept in preferences: the sids whose items open the
 * image pop, the sids that skip the detail page, whether the ad flag shows, and the cached grid of
 * each sid.
 */
public class GridFlags {
    static final String PREFS = "shell_grid";

    private static final String GRID_URL = "https://ads.example/grid";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static boolean listed(String key, int sid) {
        String sids = prefs(GridConfig.getContext()).getString(key, "");
        return Arrays.asList(sids.split(",")).contains(String.valueOf(sid));
    }

    /**
     * Whether the grid of this sid has been downloaded.
     */
    public static boolean hasCache(Context context, int sid) {
        return !TextUtils.isEmpty(prefs(context).getString("cache_" + sid, null));
    }

    /**
     * Downloads the items of this sid from the grid server ({@code GRID_URL?sid=}, a JSON array of
     * items) and keeps them as its cache; blocks, so not on the main thread. A failed download or
     * an empty grid leaves the cache as it was.
     */
    public static void loadCache(Context context, int sid) {
        HttpUrl url = HttpUrl.get(GRID_URL).newBuilder().addQueryParameter("sid", String.valueOf(sid)).build();
        try (Response response = NetworkUtils.getOkHttpClient().newCall(new Request.Builder().url(url).build())
                .execute()) {
            String items = response.isSuccessful() && response.body() != null ? response.body().string() : "[]";
            if (new JSONArray(items).length() > 0) {
                prefs(context).edit().putString("cache_" + sid, items).apply();
            }
        } catch (IOException | JSONException e) {
            // The next load tries again.
        }
    }

    public static boolean isImagePop(int sid) {
        return listed("image_pop_sids", sid);
    }

    public static boolean skipsDetail(int sid) {
        return listed("skip_detail_sids", sid);
    }

    public static boolean isAdFlagShown(int sid, String pkg) {
        return prefs(GridConfig.getContext()).getBoolean("ad_flag", true);
    }

    /**
     * Whether the item's app is on the device already.
     */
    public static boolean wasInstalled(int sid, String pkg) {
        try {
            GridConfig.getContext().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
