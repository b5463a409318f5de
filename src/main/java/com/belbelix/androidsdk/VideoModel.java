package com.belbelix.androidsdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.belbelix.vastparser.Vast;
import com.belbelix.vastparser.model.Companion;
import com.belbelix.vastparser.model.MediaFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A VAST video ready to play: the downloaded media file and the ad's tracking urls.
 */
public class VideoModel implements Parcelable {

    public static final Parcelable.Creator<VideoModel> CREATOR = new Parcelable.Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    String path;
    String mediaUrl;
    /**
     * In milliseconds.
     */
    long duration;
    ArrayList<String> impressions = new ArrayList<String>();
    ArrayList<String> error = new ArrayList<String>();
    String clickThrough;
    ArrayList<String> clickTracking = new ArrayList<String>();
    HashMap<String, List<String>> trackers = new HashMap<String, List<String>>();
    ArrayList<Companion> companions = new ArrayList<Companion>();
    boolean autoplay;
    boolean mute;
    /**
     * Not parcelled: a video played from its own activity has no listener.
     */
    BaseListener listener;
    boolean needToPause = false;
    /**
     * The progress trackers not yet fired, keyed by percentage; built on first use.
     */
    SparseArray<List<String>> progressTrackers = null;

    VideoModel(Vast vast, MediaFile mediaFile, String path, BaseListener listener) {
        this.path = path;
        this.mediaUrl = mediaFile.getUrl();
        this.duration = vast.getDuration();
        impressions.addAll(vast.getImpressions());
        error.addAll(vast.getError());
        clickThrough = vast.getClickThrough();
        clickTracking.addAll(vast.getClickTracking());
        for (String event : vast.getTrackers().keySet()) {
            trackers.put(event, new ArrayList<String>(vast.getTrackers().get(event)));
        }
        companions.addAll(vast.getCompanions());
        this.listener = listener;
        autoplay = DynamicConfiguration.getBoolean("general", DynamicConfiguration.Settings.autoplay);
        mute = DynamicConfiguration.getBoolean("general", DynamicConfiguration.Settings.mute);
    }

    VideoModel(Parcel in) {
        path = in.readString();
        mediaUrl = in.readString();
        duration = in.readLong();
        in.readStringList(impressions);
        in.readStringList(error);
        clickThrough = in.readString();
        in.readStringList(clickTracking);
        int trackerCount = in.readInt();
        for (int i = 0; i < trackerCount; i++) {
            String event = in.readString();
            ArrayList<String> urls = new ArrayList<String>();
            in.readStringList(urls);
            trackers.put(event, urls);
        }
        int companionCount = in.readInt();
        for (int i = 0; i < companionCount; i++) {
            Companion companion = new Companion();
            companion.imageUrl = in.readString();
            companion.creativeType = in.readString();
            companion.clickThrough = in.readString();
            in.readStringList(companion.clickTracking);
            in.readStringList(companion.creativeView);
            companion.width = in.readInt();
            companion.height = in.readInt();
            companions.add(companion);
        }
        autoplay = in.readInt() == 1;
        mute = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(mediaUrl);
        dest.writeLong(duration);
        dest.writeStringList(impressions);
        dest.writeStringList(error);
        dest.writeString(clickThrough);
        dest.writeStringList(clickTracking);
        dest.writeInt(trackers.size());
        for (String event : trackers.keySet()) {
            dest.writeString(event);
            dest.writeStringList(trackers.get(event));
        }
        dest.writeInt(companions.size());
        for (Companion companion : companions) {
            dest.writeString(companion.imageUrl);
            dest.writeString(companion.creativeType);
            dest.writeString(companion.clickThrough);
            dest.writeStringList(companion.clickTracking);
            dest.writeStringList(companion.creativeView);
            dest.writeInt(companion.width);
            dest.writeInt(companion.height);
        }
        dest.writeInt(autoplay ? 1 : 0);
        dest.writeInt(mute ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The downloaded media file.
     */
    public String getPath() {
        return path;
    }

    /**
     * A copy of the urls of a VAST event, so the event can fire again (pause, resume, mute).
     */
    public List<String> getTracker(String event) {
        List<String> urls = trackers.get(event);
        return urls == null ? new ArrayList<String>() : new ArrayList<String>(urls);
    }

    /**
     * The progress urls (start, quartiles, complete, progress offsets) reached after progressInSec
     * seconds of play and not yet fired; each fires once.
     */
    public synchronized List<String> getProgressTracker(int progressInSec) {
        if (progressTrackers == null) {
            progressTrackers = Utils.getProgressToTrigger(this);
        }
        List<String> urls = new ArrayList<String>();
        long percent = duration > 0 ? progressInSec * 1000L * 100 / duration : 0;
        for (int i = progressTrackers.size() - 1; i >= 0; i--) {
            if (progressTrackers.keyAt(i) <= percent) {
                urls.addAll(0, progressTrackers.valueAt(i));
                progressTrackers.removeAt(i);
            }
        }
        return urls;
    }

    public List<Companion> getCompanionAds() {
        return companions;
    }

    BaseListener getListener() {
        return listener;
    }

    /**
     * Asks the player showing this video to pause.
     */
    public void needToPause() {
        needToPause = true;
    }
}
