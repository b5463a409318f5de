package com.duapps.scene.cooler;

import android.content.Context;
import android.content.SharedPreferences;

import com.duapps.scene.AppContext;

/**
 * 上次降温的时间、温度和降下的度数。
 */
public class CoolStats {
    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("ds_cool_stats", Context.MODE_PRIVATE);
    }

    public static void setCoolTime(long time) {
        prefs().edit().putLong("cool_time", time).apply();
    }

    public static long getCoolTime() {
        return prefs().getLong("cool_time", 0);
    }

    public static void setCpuTemp(int temp) {
        prefs().edit().putInt("cpu_temp", temp).apply();
    }

    public static void setCoolCount(int count) {
        prefs().edit().putInt("cool_count", count).apply();
    }
}
