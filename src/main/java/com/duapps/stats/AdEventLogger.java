package com.duapps.stats;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Show and click events of the in-house promo cards.
 */
public class AdEventLogger {
    public static void reportShow(Context c, String pkg, String source, String tag) {
        StatsReporter.report(c, "ds_promo_show", data(pkg, source, tag));
    }

    public static void reportClick(Context c, String pkg, String source, String tag) {
        StatsReporter.report(c, "ds_promo_click", data(pkg, source, tag));
    }

    private static JSONObject data(String pkg, String source, String tag) {
        JSONObject data = new JSONObject();
        try {
            data.put("pkg", pkg);
            data.put("source", source);
            data.put("tag", tag);
        } catch (JSONException e) {
            // keys are constant strings
        }
        return data;
    }
}
