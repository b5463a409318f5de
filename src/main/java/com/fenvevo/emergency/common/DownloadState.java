package com.fenvevo.emergency.common;

import com.fenvevo.emergency.EmergencyConfigHolder;
import com.fenvevo.emergency.config.UpdateConfig;
import com.fenvevo.emergency.data.DownloadInfoStore;
import com.fenvevo.emergency.download.DownloadInfo;
import com.fenvevo.emergency.download.FileUtils;

import java.io.File;

/**
 * The state of the update's download, as download statuses: 190 pending, 192 running, 200 done,
 * others failed; 0 before any.
 */
public final class DownloadState {

    private static volatile int state;

    private DownloadState() {
    }

    public static int getState() {
        return state;
    }

    public static void setState(int newState) {
        state = newState;
    }

    public static boolean isActive() {
        return state == 190 || state == 192;
    }

    /**
     * @param needFile whether the downloaded APK must still be on the storage
     * @return whether the update's APK was downloaded
     */
    public static boolean isReady(boolean needFile) {
        UpdateConfig config = EmergencyConfigHolder.getConfig();
        DownloadInfo info = config == null ? null : DownloadInfoStore.get(config.getUrl());
        if (info == null || info.status != 200) {
            return false;
        }
        return !needFile || new File(FileUtils.getFilePath(info.fileName, null)).exists();
    }
}
