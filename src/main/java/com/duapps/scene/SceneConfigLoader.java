package com.duapps.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-scene configs, kept as one JSON object per scene key in the "ds_scene_config" preferences
 * ({"enabled", "intervalHours", "threshold", "checkInstalled", "singleMode", "multiMode",
 * "fullScreen"}). A scene without a stored config has none: load returns null.
 */
public class SceneConfigLoader {
    private static final String PREFS = "ds_scene_config";

    /**
     * Stores the config JSON of one scene, as the config server hands it over.
     */
    public static void save(Context c, SceneType type, String json) {
        prefs(c).edit().putString(type.key, json).apply();
    }

    public static SceneConfig load(Context c, SceneType type) {
        JSONObject json = read(c, type);
        if (json == null) {
            return null;
        }
        SceneConfig config = new SceneConfig();
        config.enabled = json.optBoolean("enabled", false);
        config.intervalHours = json.optInt("intervalHours", -1);
        config.threshold = json.optInt("threshold", -1);
        config.checkInstalled = json.optBoolean("checkInstalled", false);
        config.singleMode = json.optBoolean("singleMode", false);
        config.multiMode = json.optBoolean("multiMode", true);
        return config;
    }

    public static boolean isEnabled(Context c, SceneType type) {
        SceneConfig config = load(c, type);
        return config != null && config.enabled;
    }

    /**
     * A scene may trigger only with a stored config.
     */
    public static boolean isAllowed(Context c, SceneType type) {
        return read(c, type) != null;
    }

    public static boolean isFullScreen(Context c, SceneType type) {
        JSONObject json = read(c, type);
        return json != null && json.optBoolean("fullScreen", false);
    }

    private static JSONObject read(Context c, SceneType type) {
        String text = prefs(c).getString(type.key, null);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context c) {
        return c.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
