package com.dl.shell.scenerydispatcher.report;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the scene dialogs' shows and clicks by entry and recommended package in preferences.
 */
public class EntryReporter {
    public static void reportShow(Context context, String pkg, String entry) {
        count(context, "show/" + entry + "/" + pkg);
    }

    public static void reportClick(Context context, String pkg, String entry) {
        count(context, "click/" + entry + "/" + pkg);
    }

    private static void count(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences("shell_scene_stats", Context.MODE_PRIVATE);
        prefs.edit().putInt(name, prefs.getInt(name, 0) + 1).apply();
    }
}
