package com.duapps.resultcard.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.duapps.resultcard.EntranceType;

/**
 * Carries the title and page type across a Parcel, together with the page type's keep time, count
 * limit and cache interval.
 */
public class ResultPage$MetaDataProvider implements Parcelable {

    String title;

    EntranceType pageType;

    public ResultPage$MetaDataProvider(String title, EntranceType pageType) {
        this.title = title;
        this.pageType = pageType;
    }

    ResultPage$MetaDataProvider(Parcel in) {
        this.title = in.readString();
        // The read order must match writeToParcel: title, name, keepTime, countLimit,
        // cacheInterval.
        String pageTypeName = in.readString();
        int keepTime = in.readInt();
        int countLimit = in.readInt();
        int cacheInterval = in.readInt();

        // valueOf throws on an unknown name. The restored limits are set on the shared enum
        // constant, so every holder of it sees them.
        this.pageType = EntranceType.valueOf(pageTypeName);
        pageType.setCountLimit(countLimit);
        pageType.setKeepTime(keepTime);
        pageType.setCacheInterval(cacheInterval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(pageType.name());
        dest.writeInt(pageType.getKeepTime());
        dest.writeInt(pageType.getCountLimit());
        dest.writeInt(pageType.getCacheInterval());
    }

    public static final Creator<ResultPage$MetaDataProvider> CREATOR = new Creator<ResultPage$MetaDataProvider>() {
        @Override
        public ResultPage$MetaDataProvider createFromParcel(Parcel source) {
            return new ResultPage$MetaDataProvider(source);
        }

        @Override
        public ResultPage$MetaDataProvider[] newArray(int size) {
            return new ResultPage$MetaDataProvider[size];
        }
    };
}
