package com.dl.shell.scenerydispatcher.utils;

import android.content.Context;

/**
 * Remembers, per recommended package, when and from which entry the user last clicked it.
 */
public class SceneStats {
    private static final String PREFS = "shell_scene_clicks";

    public static void saveClickTime(Context context, String pkg, long time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(pkg + "/time", time).apply();
    }

    public static void saveClickEntry(Context context, String pkg, String entry) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(pkg + "/entry", entry).apply();
    }
}
