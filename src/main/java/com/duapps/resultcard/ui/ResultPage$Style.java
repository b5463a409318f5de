package com.duapps.resultcard.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

/**
 * Only the colors, texts, layout type and extras travel through a Parcel. The Drawable fields and
 * cornerDrawables are null after unparceling.
 */
public class ResultPage$Style implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, field for field.
        dest.writeInt(this.titleColor);
        dest.writeInt(this.subtitleColor);
        dest.writeInt(this.buttonColor);
        dest.writeInt(this.buttonTextColor);
        dest.writeString(this.titleText);
        dest.writeString(this.subtitleText);
        dest.writeInt(this.layoutType);
        dest.writeBundle(this.extras);
    }

    public ResultPage$Style() {
    }

    protected ResultPage$Style(Parcel in) {
        this.titleColor = in.readInt();
        this.subtitleColor = in.readInt();
        this.buttonColor = in.readInt();
        this.buttonTextColor = in.readInt();
        this.titleText = in.readString();
        this.subtitleText = in.readString();
        this.layoutType = in.readInt();
        this.extras = in.readBundle();
    }

    public static final Creator<ResultPage$Style> CREATOR = new Creator<ResultPage$Style>() {
        @Override
        public ResultPage$Style createFromParcel(Parcel source) {
            return new ResultPage$Style(source);
        }

        @Override
        public ResultPage$Style[] newArray(int size) {
            return new ResultPage$Style[size];
        }
    };

    int titleColor;
    int subtitleColor;
    int buttonColor;
    int buttonTextColor;
    Drawable backgroundDrawable;
    Drawable iconDrawable;
    String titleText;
    String subtitleText;
    Drawable cornerDrawable;
    int layoutType;
    Pair<Drawable, Drawable> cornerDrawables;
    Bundle extras;
}
