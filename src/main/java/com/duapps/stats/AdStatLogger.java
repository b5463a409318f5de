package com.duapps.stats;

import com.duapps.scene.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Show and click events of the promo cards, with page, install state and scene as fields.
 */
public class AdStatLogger {
    public static void reportShow(String pkg, String source, String page, String state, String scene) {
        StatsReporter.report(AppContext.get(), "ds_promo_stat_show", data(pkg, source, page, state, scene));
    }

    public static void reportClick(String pkg, String source, String page, String state, String scene) {
        StatsReporter.report(AppContext.get(), "ds_promo_stat_click", data(pkg, source, page, state, scene));
    }

    private static JSONObject data(String pkg, String source, String page, String state, String scene) {
        JSONObject data = new JSONObject();
        try {
            data.put("pkg", pkg);
            data.put("source", source);
            data.put("page", page);
            data.put("state", state);
            data.put("scene", scene);
        } catch (JSONException e) {
            // keys are constant strings
        }
        return data;
    }
}
