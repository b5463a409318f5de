package com.fenvevo.emergency.update;

import com.fenvevo.emergency.EmergencyConfigHolder;
import com.fenvevo.emergency.common.DownloadState;
import com.fenvevo.emergency.config.UpdateConfig;
import com.fenvevo.emergency.download.DownloadManager;

/**
 * Starts the download of the configured update.
 */
public final class UpdateTracker {

    private UpdateTracker() {
    }

    public static boolean isUpdating() {
        return EmergencyConfigHolder.getInstance().isUpdateStarted() || DownloadState.isActive();
    }

    public static void startUpdating() {
        UpdateConfig config = EmergencyConfigHolder.getConfig();
        if (config != null && config.isValid() && !DownloadState.isActive()) {
            DownloadManager.getInstance().start(config.getUrl());
        }
    }
}
