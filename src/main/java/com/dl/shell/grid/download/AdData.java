package com.dl.shell.grid.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One grid item as the grid server serves it: the app (pkg), its placement (sid, kind, local or
 * remote), texts, creative (0 image, 1 GIF, 2 video) and where a click leads (clickUrl,
 * "usedefault" for the app's store page).
 */
public class AdData implements Parcelable {
    public int sid;
    public String pkg;
    public String title;
    public String subtitle;
    public String description;
    public String callToAction;
    public String buttonText;
    public String tip;
    public String iconUrl;
    public String imageUrl;
    public String gifUrl;
    public String videoUrl;
    public String clickUrl;
    public long adId;
    public String trackId;
    public int kind;
    public int creativeType;
    public boolean isLocal;

    public AdData() {
    }

    protected AdData(Parcel in) {
        sid = in.readInt();
        pkg = in.readString();
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        callToAction = in.readString();
        buttonText = in.readString();
        tip = in.readString();
        iconUrl = in.readString();
        imageUrl = in.readString();
        gifUrl = in.readString();
        videoUrl = in.readString();
        clickUrl = in.readString();
        adId = in.readLong();
        trackId = in.readString();
        kind = in.readInt();
        creativeType = in.readInt();
        isLocal = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sid);
        dest.writeString(pkg);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(callToAction);
        dest.writeString(buttonText);
        dest.writeString(tip);
        dest.writeString(iconUrl);
        dest.writeString(imageUrl);
        dest.writeString(gifUrl);
        dest.writeString(videoUrl);
        dest.writeString(clickUrl);
        dest.writeLong(adId);
        dest.writeString(trackId);
        dest.writeInt(kind);
        dest.writeInt(creativeType);
        dest.writeInt(isLocal ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdData> CREATOR = new Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel in) {
            return new AdData(in);
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };
}
