package com.dl.shell.grid;

import android.content.Context;
import android.content.SharedPreferences;

import com.dl.shell.grid.download.AdData;

/**
 * The grid's detail page switch and its click records: the last clicked app, how it was opened
 * and when (the arrival time the store visit is measured from).
 */
public class GridUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(GridFlags.PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Whether a click on an app that is not installed opens the detail page first.
     */
    public static boolean isDetailPageEnabled(Context context) {
        return prefs(context).getBoolean("detail_switch", true);
    }

    public static void recordLocalClick(Context context, String pkg, int sid, int position, boolean toDetail,
                                        int kind, int creativeType, boolean installed) {
        record(context, pkg, sid, position, toDetail);
    }

    public static void recordClick(Context context, AdData ad, int position, String from, String extra,
                                   boolean toDetail, int kind, int creativeType, boolean showAdFlag) {
        record(context, ad.pkg, ad.sid, position, toDetail);
    }

    private static void record(Context context, String pkg, int sid, int position, boolean toDetail) {
        prefs(context).edit().putString("click_pkg", pkg).putInt("click_sid", sid)
                .putInt("click_position", position).putBoolean("click_detail", toDetail)
                .putLong("arrival_time", System.currentTimeMillis()).apply();
    }

    public static long getArrivalTime(Context context) {
        return prefs(context).getLong("arrival_time", 0);
    }
}
