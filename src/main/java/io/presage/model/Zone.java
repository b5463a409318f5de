package io.presage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One area of a multi-view ad: its web page or video, where it sits and how it looks.
 */
public class Zone {

    private String name;

    private String url;

    private String background;

    private List<String> gravity;

    private Size size;

    private Position position;

    private Margins margins;

    @SerializedName("video_autoplay")
    private boolean videoAutoPlay;

    @SerializedName("video_muted")
    private boolean videoMuted;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getBackground() {
        return background;
    }

    public List<String> getGravity() {
        return gravity;
    }

    public Size getSize() {
        return size;
    }

    public Position getPosition() {
        return position;
    }

    public Margins getMargins() {
        return margins;
    }

    public boolean isVideoAutoPlay() {
        return videoAutoPlay;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    /**
     * Width and height in dp; 0 keeps the full size.
     */
    public static class Size {

        public float width;

        public float height;
    }

    /**
     * Offset in dp from the gravity's corner.
     */
    public static class Position {

        public float x;

        public float y;
    }

    /**
     * Margins in dp.
     */
    public static class Margins {

        public int left;

        public int top;

        public int right;

        public int bottom;
    }
}
