package com.dl.shell.grid.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.dl.shell.grid.download.AdData;

/**
 * Counts the grid's shows and clicks by sid and app in preferences.
 */
public class GridReporter {
    static void count(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences("shell_grid_stats", Context.MODE_PRIVATE);
        prefs.edit().putInt(name, prefs.getInt(name, 0) + 1).apply();
    }

    public static void reportLocalClick(Context context, String pkg, int sid, int position, boolean installed,
                                        int kind, int creativeType, boolean toDetail) {
        count(context, "local_click/" + sid + "/" + pkg);
    }

    public static void reportClick(Context context, AdData ad, int from, int position, int creativeType,
                                   boolean installed) {
        count(context, "click/" + ad.sid + "/" + ad.pkg);
    }

    public static void reportShow(Context context, AdData ad, int from, int position, boolean showAdFlag) {
        count(context, "show/" + ad.sid + "/" + ad.pkg);
    }

    public static void reportPopClick(Context context, AdData ad, int from, int position, int creativeType,
                                      boolean showAdFlag) {
        count(context, "pop_click/" + ad.sid + "/" + ad.pkg);
    }
}
