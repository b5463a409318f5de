package com.duapps.resultcard.ui;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The in-house promo cards' actions: open or download the promoted app, and keep what a click
 * did (time, tracking tags, source page, offline clicks) in the "ds_promo" preferences.
 */
public class PromoAppHelper {
    private static SharedPreferences prefs(Context c) {
        return c.getApplicationContext().getSharedPreferences("ds_promo", Context.MODE_PRIVATE);
    }

    public static void launchApp(Context c, String pkg) {
        Intent intent = c.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        }
    }

    /**
     * Opens the store page of the app, tagged with the referrer source and campaign.
     */
    public static void openAppStore(Context c, String pkg, String source, String campaign) {
        Uri uri = Uri.parse("market://details?id=" + pkg + "&referrer="
                + Uri.encode("utm_source=" + source + "&utm_campaign=" + campaign));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            c.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            c.startActivity(intent);
        }
    }

    public static void saveClickTime(Context c, String pkg, long time) {
        prefs(c).edit().putLong(pkg + "_click_time", time).apply();
    }

    /**
     * Adds a tracking tag to the app's list (comma-separated).
     */
    public static void saveTrackInfo(Context c, String pkg, String info) {
        String old = prefs(c).getString(pkg + "_track", "");
        prefs(c).edit().putString(pkg + "_track", old.isEmpty() ? info : old + "," + info).apply();
    }

    public static void saveSourcePage(Context c, String pkg, String page) {
        prefs(c).edit().putString(pkg + "_page", page).apply();
    }

    public static void recordNoNetwork(Context c) {
        prefs(c).edit().putInt("no_network_clicks", prefs(c).getInt("no_network_clicks", 0) + 1).apply();
    }

    /**
     * The number shown in the promo text: how many times a promo card has been shown, at least 1.
     */
    public static int getHintNumber(Context c) {
        int shown = prefs(c).getInt("hint_number", 0) + 1;
        prefs(c).edit().putInt("hint_number", shown).apply();
        return shown;
    }
}
