package com.belbelix.androidsdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Keeps the layout the ad server sends for each placement ({"version": ..., "layout": {json2view
 * layout}}) in memory and in the preferences "BelbelixLayouts". Requests carry the version held, so
 * the server sends a layout only when it changed.
 */
public class DynamicLayoutManager {

    static final String PREFS_NAME = "BelbelixLayouts";

    private static DynamicLayoutManager instance = null;

    final HashMap<String, JSONObject> layouts = new HashMap<String, JSONObject>();

    public static synchronized DynamicLayoutManager instance() {
        if (instance == null) {
            instance = new DynamicLayoutManager();
        }
        return instance;
    }

    /**
     * The version of the placement's layout held in memory, or "" when none is.
     */
    public synchronized String getVersion(String placementName) {
        JSONObject dynamicLayout = layouts.get(placementName);
        return dynamicLayout == null ? "" : dynamicLayout.optString("version");
    }

    /**
     * The placement's layout, read from the preferences when not in memory; null when none was
     * sent.
     */
    public synchronized JSONObject getLayoutForPlacement(Context context, String placementName) {
        JSONObject dynamicLayout = layouts.get(placementName);
        if (dynamicLayout == null && context != null) {
            String stored = prefs(context).getString(placementName, null);
            if (stored != null) {
                try {
                    dynamicLayout = new JSONObject(stored);
                    layouts.put(placementName, dynamicLayout);
                } catch (Exception ignored) {
                }
            }
        }
        return dynamicLayout == null ? null : dynamicLayout.optJSONObject("layout");
    }

    /**
     * Keeps the layout the server sent for the placement.
     */
    synchronized void update(Context context, String placementName, JSONObject dynamicLayout) {
        if (placementName == null || dynamicLayout == null) {
            return;
        }
        layouts.put(placementName, dynamicLayout);
        if (context != null) {
            prefs(context).edit().putString(placementName, dynamicLayout.toString()).apply();
        }
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
