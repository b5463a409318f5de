package com.duapps.scene;

import android.content.Context;

/**
 * 各场景化上次展示通知的时间。
 */
public class SceneHistory {
    private static final String PREFS = "ds_scene_history";

    public static long getLastShown(Context c, SceneType type) {
        return c.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getLong(type.key, 0);
    }

    public static void setLastShown(Context c, SceneType type, long time) {
        c.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(type.key, time).apply();
    }
}
