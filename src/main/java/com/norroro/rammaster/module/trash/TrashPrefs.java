package com.norroro.rammaster.module.trash;

import android.content.Context;
import android.content.SharedPreferences;

import com.norroro.rammaster.RamMasterApp;

/**
 * The junk scan's stored state, in the "m_trash" preferences.
 */
public class TrashPrefs {
    private static SharedPreferences prefs() {
        return RamMasterApp.getInstance().getSharedPreferences("m_trash", Context.MODE_PRIVATE);
    }

    public static long getLastScanTime() {
        return prefs().getLong("last_scan_time", 0L);
    }

    public static void setLastScanTime(long time) {
        prefs().edit().putLong("last_scan_time", time).apply();
    }

    /**
     * @return the bytes of junk the last scan found and nothing has cleaned yet
     */
    public static long getTrashSize() {
        return prefs().getLong("trash_size", 0L);
    }

    public static void setTrashSize(long size) {
        prefs().edit().putLong("trash_size", size).apply();
    }
}
