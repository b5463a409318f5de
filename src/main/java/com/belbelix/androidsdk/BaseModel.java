package com.belbelix.androidsdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belbelix.vastparser.Vast;
import com.belbelix.vastparser.model.MediaFile;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One ad of the ad server's answer:
 * <pre>
 * {"id", "title", "description", "cta", "rating" (image url), "icon": {"url"}, "image": {"url"},
 *  "vast" (VAST xml or its url), "adChoices": {"url"}, "destination", "clickUrls": [..],
 *  "impressionUrls": [..], "trackers": {"click_load": [..], ...}, "extra": [{"id", "type", "value"}]}
 * </pre>
 * It is parcelled as its JSON, with the video once the VAST ad is loaded.
 */
public class BaseModel implements Parcelable {

    public static final Parcelable.Creator<BaseModel> CREATOR = new Parcelable.Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel in) {
            return new BaseModel(in);
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };

    final JSONObject json;
    final String requestId;
    String id;
    String title;
    String description;
    String ctaText;
    String ratingImageUrl;
    Media icon;
    Media image;
    String vastTag;
    AdChoices adChoices;
    String destinationUrl;
    List<String> clickUrls;
    List<String> impressionUrls;
    HashMap<String, List<String>> trackers;
    List<ExtraFieldModel> extra;
    VideoModel video = null;
    boolean vastFailed = false;

    BaseModel(JSONObject json, String requestId) {
        this.json = json == null ? new JSONObject() : json;
        this.requestId = requestId;
        id = this.json.optString("id");
        title = this.json.optString("title");
        description = this.json.optString("description");
        ctaText = this.json.optString("cta");
        ratingImageUrl = this.json.optString("rating");
        icon = new Media(this.json.optJSONObject("icon"));
        image = new Media(this.json.optJSONObject("image"));
        vastTag = this.json.optString("vast");
        JSONObject choices = this.json.optJSONObject("adChoices");
        adChoices = choices == null ? null : new AdChoices(choices);
        destinationUrl = this.json.optString("destination");
        clickUrls = strings(this.json.optJSONArray("clickUrls"));
        impressionUrls = strings(this.json.optJSONArray("impressionUrls"));
        trackers = new HashMap<String, List<String>>();
        JSONObject trackerJson = this.json.optJSONObject("trackers");
        if (trackerJson != null) {
            Iterator<String> keys = trackerJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                trackers.put(key, strings(trackerJson.optJSONArray(key)));
            }
        }
        extra = ExtraFieldModel.createList(this.json.optJSONArray("extra"));
    }

    BaseModel(Parcel in) {
        this(parse(in.readString()), in.readString());
        video = in.readParcelable(VideoModel.class.getClassLoader());
        vastFailed = in.readInt() == 1;
    }

    static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String value = array.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        return list;
    }

    /**
     * An ad needs an id and a destination.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(destinationUrl);
    }

    public String getId() {
        return id;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCTAText() {
        return ctaText;
    }

    public String getRatingImageUrl() {
        return ratingImageUrl;
    }

    public Media getIcon() {
        return icon;
    }

    public Media getImage() {
        return image;
    }

    public AdChoices getAdChoices() {
        return adChoices;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public HashMap<String, List<String>> getTrackers() {
        return trackers;
    }

    List<ExtraFieldModel> getExtra() {
        return extra;
    }

    /**
     * True for a VAST ad whose video has not failed to load.
     */
    public boolean hasVastTag() {
        return !TextUtils.isEmpty(vastTag) && !vastFailed;
    }

    public String getVastTag() {
        return vastTag;
    }

    /**
     * The video, once the VAST ad is parsed and its media downloaded; else null.
     */
    public VideoModel getVideo() {
        return video;
    }

    /**
     * The VAST ad could not be loaded: the ad falls back to its image.
     */
    void failToLoadVast() {
        vastFailed = true;
    }

    void appendVastData(Vast vast, MediaFile mediaFile, String path, BaseListener listener) {
        video = new VideoModel(vast, mediaFile, path, listener);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
        dest.writeString(requestId);
        dest.writeParcelable(video, flags);
        dest.writeInt(vastFailed ? 1 : 0);
    }

    /**
     * An image of the ad (icon or main image).
     */
    public static class Media {
        final String url;

        Media(JSONObject json) {
            url = json == null ? "" : json.optString("url");
        }

        public String getUrl() {
            return url;
        }

        public boolean isValid() {
            return Utils.isHttpUrl(url);
        }
    }
}
