// Stand-in for the DU statistics SDK, not the real SDK: keeps every event it is given.
package com.duapps.stats;

import android.content.Context;
import android.util.Log;

import com.duapps.scene.SceneType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics events of the scene pages and result cards. Each event is kept (key and JSON data)
 * and logged under "DuStats"; events() returns what was reported so far.
 */
public class StatsReporter {
    private static final List<String[]> EVENTS = new ArrayList<String[]>();

    public static void report(Context context, String key, JSONObject data) {
        String text = data == null ? "{}" : data.toString();
        synchronized (EVENTS) {
            EVENTS.add(new String[] {key, text});
        }
        Log.d("DuStats", key + " " + text);
    }

    public static void reportEnter(Context context, SceneType type) {
        report(context, "ds_enter", scene(type, null, 0));
    }

    public static void reportExit(Context context, SceneType type) {
        report(context, "ds_exit", scene(type, null, 0));
    }

    public static void reportClick(Context context, SceneType type) {
        report(context, "ds_click", scene(type, null, 0));
    }

    public static void reportDuration(Context context, SceneType type, long millis) {
        report(context, "ds_duration", scene(type, "time", millis));
    }

    /**
     * The events reported so far, each as {key, JSON text}.
     */
    public static List<String[]> events() {
        synchronized (EVENTS) {
            return new ArrayList<String[]>(EVENTS);
        }
    }

    private static JSONObject scene(SceneType type, String name, long value) {
        JSONObject data = new JSONObject();
        try {
            data.put("scene", type == null ? "" : type.key);
            if (name != null) {
                data.put(name, value);
            }
        } catch (JSONException e) {
            // keys are constant strings
        }
        return data;
    }
}
