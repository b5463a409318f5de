package io.presage.download;

/**
 * One file to download: its URL, the directory it goes to and its file name there.
 */
public class DownloadItem {

    public final String url;
    public final String destination;
    public final String filename;

    public DownloadItem(String url, String destination, String filename) {
        this.url = url;
        this.destination = destination;
        this.filename = filename;
    }
}
