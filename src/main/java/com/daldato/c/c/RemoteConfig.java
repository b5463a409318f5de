package com.daldato.c.c;

import com.baidu.simeji.common.network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The remote config client: string values by key, pulled from the config server, with listeners
 * per key.
 */
public class RemoteConfig {
    private static final String URL = "https://config.example/config";
    private static final Map<String, String> values = new HashMap<String, String>();
    private static final Map<String, List<ConfigListener>> listeners =
            new HashMap<String, List<ConfigListener>>();
    private static boolean loaded;

    /**
     * Tells the listener of each value of the key that a later fetch brings.
     */
    public static void addListener(String key, ConfigListener listener) {
        synchronized (listeners) {
            List<ConfigListener> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<ConfigListener>();
                listeners.put(key, list);
            }
            list.add(listener);
        }
    }

    /**
     * The value of the key, fetching the config first if it was never fetched; blocks, so call it
     * off the main thread. Null when the key has no value.
     */
    public static String getString(String key) {
        boolean fetch;
        synchronized (values) {
            fetch = !loaded;
        }
        if (fetch) {
            fetch();
        }
        synchronized (values) {
            return values.get(key);
        }
    }

    /**
     * Pulls every value from the server and tells the listeners of each value that changed.
     *
     * @return whether the config was read
     */
    public static boolean fetch() {
        JSONObject config;
        Request request = new Request.Builder().url(URL).build();
        try (Response response = NetworkUtils.getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            config = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            return false;
        }
        Map<String, String> changed = new HashMap<String, String>();
        synchronized (values) {
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = config.optString(key);
                if (!value.equals(values.put(key, value))) {
                    changed.put(key, value);
                }
            }
            loaded = true;
        }
        for (Map.Entry<String, String> entry : changed.entrySet()) {
            List<ConfigListener> list;
            synchronized (listeners) {
                List<ConfigListener> registered = listeners.get(entry.getKey());
                list = registered == null ? null : new ArrayList<ConfigListener>(registered);
            }
            if (list != null) {
                for (ConfigListener listener : list) {
                    listener.onConfigChanged(entry.getKey(), entry.getValue());
                }
            }
        }
        return true;
    }
}
