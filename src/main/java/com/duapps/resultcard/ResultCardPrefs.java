package com.duapps.resultcard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 结果页的存储：下次推广的应用、首次展示时间。
 */
public class ResultCardPrefs {
    private static SharedPreferences prefs(Context c) {
        return c.getApplicationContext().getSharedPreferences("ds_result_card", Context.MODE_PRIVATE);
    }

    public static String getPromoPackage(Context c) {
        return prefs(c).getString("promo_pkg", "");
    }

    public static void setPromoPackage(Context c, String pkg) {
        prefs(c).edit().putString("promo_pkg", pkg).apply();
    }

    public static long getFirstShowTime(Context c) {
        return prefs(c).getLong("first_show_time", 0);
    }

    public static void saveFirstShowTime(Context c) {
        prefs(c).edit().putLong("first_show_time", System.currentTimeMillis()).apply();
    }
}
