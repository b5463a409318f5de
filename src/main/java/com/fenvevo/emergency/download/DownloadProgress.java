package com.fenvevo.emergency.download;

public class DownloadProgress {

    /** 190 pending, 192 running, 200 done, others failed. */
    public final int status;

    public final long downloadedBytes;

    /** -1 while unknown. */
    public final long totalBytes;

    public final String fileName;

    public DownloadProgress(int status, long downloadedBytes, long totalBytes, String fileName) {
        this.status = status;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.fileName = fileName;
    }
}
