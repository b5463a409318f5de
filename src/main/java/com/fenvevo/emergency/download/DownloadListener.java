package com.fenvevo.emergency.download;

/**
 * Hears a download's progress, on the download's thread.
 */
public interface DownloadListener {

    void onDownloadProgress(DownloadProgress progress);
}
