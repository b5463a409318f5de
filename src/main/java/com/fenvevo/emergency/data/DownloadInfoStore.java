package com.fenvevo.emergency.data;

import android.content.SharedPreferences;

import com.fenvevo.emergency.EmergencyConfigHolder;
import com.fenvevo.emergency.download.DownloadInfo;

/**
 * The last download of each URL, kept in preferences.
 */
public final class DownloadInfoStore {

    private DownloadInfoStore() {
    }

    public static DownloadInfo get(String url) {
        SharedPreferences prefs = prefs();
        if (prefs == null || !prefs.contains("status_" + url)) {
            return null;
        }
        return new DownloadInfo(prefs.getInt("status_" + url, 0), prefs.getString("file_" + url, null));
    }

    public static void put(String url, DownloadInfo info) {
        prefs().edit().putInt("status_" + url, info.status).putString("file_" + url, info.fileName).apply();
    }

    private static SharedPreferences prefs() {
        return EmergencyConfigHolder.getInstance().getContext() == null ? null
                : EmergencyConfigHolder.getInstance().getContext().getSharedPreferences("emergency_download", 0);
    }
}
