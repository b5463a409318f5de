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

    private Zone$Size size;

    private Zone$Position position;

    private Zone$Margins margins;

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

    public Zone$Size getSize() {
        return size;
    }

    public Zone$Position getPosition() {
        return position;
    }

    public Zone$Margins getMargins() {
        return margins;
    }

    public boolean isVideoAutoPlay() {
        return videoAutoPlay;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }
}
