package com.belbelix.vastparser;

import android.text.TextUtils;

import com.belbelix.vastparser.model.Companion;
import com.belbelix.vastparser.model.MediaFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A parsed VAST ad: the InLine ad's linear creative, with the Error, Impression, tracking and click
 * tracking urls of the InLine ad and of every Wrapper before it.
 */
public class Vast {

    /**
     * Media types the player can play.
     */
    static final String[] SUPPORTED_TYPES = {"video/mp4", "video/3gpp", "video/webm"};

    List<String> errors = new ArrayList<String>();
    List<String> impressions = new ArrayList<String>();
    HashMap<String, List<String>> trackers = new HashMap<String, List<String>>();
    List<String> clickTracking = new ArrayList<String>();
    String clickThrough;
    long duration;
    boolean hasLinear;
    List<MediaFile> mediaFiles = new ArrayList<MediaFile>();
    List<Companion> companions = new ArrayList<Companion>();

    /**
     * @throws BelbelixVastValidationException when the ad has no linear creative with a duration
     *                                         and media files
     */
    public boolean isValid() throws BelbelixVastValidationException {
        if (!hasLinear) {
            throw new BelbelixVastValidationException("VAST without a linear InLine ad", ErrorCodes.NO_ADS);
        }
        if (duration <= 0) {
            throw new BelbelixVastValidationException("VAST without a duration", ErrorCodes.VIDEO_DURATION);
        }
        if (mediaFiles.isEmpty()) {
            throw new BelbelixVastValidationException("VAST without media files", ErrorCodes.NOT_FOUND_SUPPORTED_MEDIA_FILE);
        }
        return true;
    }

    /**
     * A progressive download of a type the player can play.
     */
    public static boolean isMediaFileValid(MediaFile mediaFile) {
        if (mediaFile == null || TextUtils.isEmpty(mediaFile.getUrl())) {
            return false;
        }
        if (mediaFile.getDelivery() != null && !"progressive".equalsIgnoreCase(mediaFile.getDelivery())) {
            return false;
        }
        for (String type : SUPPORTED_TYPES) {
            if (type.equalsIgnoreCase(mediaFile.getType())) {
                return true;
            }
        }
        return false;
    }

    public List<MediaFile> getMediaFile() {
        return mediaFiles;
    }

    public List<String> getError() {
        return errors;
    }

    public List<String> getImpressions() {
        return impressions;
    }

    public HashMap<String, List<String>> getTrackers() {
        return trackers;
    }

    public List<String> getClickTracking() {
        return clickTracking;
    }

    public String getClickThrough() {
        return clickThrough;
    }

    /**
     * In milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    public List<Companion> getCompanions() {
        return companions;
    }
}
