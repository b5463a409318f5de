package com.belbelix.vastparser.model;

/**
 * One MediaFile of a VAST linear creative.
 */
public class MediaFile {

    String url;
    String type;
    String delivery;
    int width;
    int height;
    int bitrate;

    public MediaFile(String url, String type, String delivery, int width, int height, int bitrate) {
        this.url = url;
        this.type = type;
        this.delivery = delivery;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getDelivery() {
        return delivery;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }
}
