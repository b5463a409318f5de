package com.dl.shell.scenerydispatcher.ad;

import android.content.SharedPreferences;
import android.content.Context;
import android.text.TextUtils;

import com.dl.shell.scenerydispatcher.AppContextProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The scene dialogs' ads by recommended package, as the server sent them (JSON kept in
 * preferences under the package name).
 */
public class AdDataManager {
    private static final AdDataManager INSTANCE = new AdDataManager();

    public static AdDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * The ad for the package, or null when there is none.
     */
    public SceneAdData getAdData(String pkg) {
        Context context = AppContextProvider.getContext();
        if (TextUtils.isEmpty(pkg) || context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("shell_scene_ads", Context.MODE_PRIVATE);
        String json = prefs.getString(pkg, null);
        if (json == null) {
            return null;
        }
        try {
            return SceneAdData.fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }
}
