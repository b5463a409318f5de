package com.fenvevo.emergency.download;

/**
 * How a URL's last download ended, and the file it went to.
 */
public class DownloadInfo {

    public final int status;

    public final String fileName;

    public DownloadInfo(int status, String fileName) {
        this.status = status;
        this.fileName = fileName;
    }
}
