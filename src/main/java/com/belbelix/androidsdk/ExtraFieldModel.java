/*
 * Holds one extra field (id, type, value) parsed from JSON, and can be passed through a Parcel.
 * createList parses a JSON array and keeps only models with a known type and a non-empty id.
 */
package com.belbelix.androidsdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

class ExtraFieldModel implements Parcelable {

    public static final Parcelable.Creator<ExtraFieldModel> CREATOR = new Parcelable.Creator<ExtraFieldModel>() {

        @Override
        public ExtraFieldModel createFromParcel(Parcel parcel) {
            return new ExtraFieldModel(parcel);
        }

        @Override
        public ExtraFieldModel[] newArray(int size) {
            return new ExtraFieldModel[size];
        }
    };
    private String id = "";
    private Type type = Type.INVALID;
    private String value = "";


    ExtraFieldModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            id = jsonObject.optString("id");
            try{
                // Missing or unknown types leave INVALID, since valueOf throws. Locale.ROOT makes
                // the upper-casing independent of the device locale.
                type = Type.valueOf(jsonObject.optString("type").toUpperCase(Locale.ROOT));
            }
            catch (Exception ignored) {
            }
            value = jsonObject.optString("value");
        }
    }

    /**
     * Reads id, value and type in the same order writeToParcel writes them; the two must stay in
     * step.
     */
    ExtraFieldModel(Parcel in) {
        id = in.readString();
        value = in.readString();
        type =  Type.valueOf(in.readString());
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value may be empty; only the type and the id decide validity.
     */
    public boolean isValid() {
        return !((type == Type.INVALID) || TextUtils.isEmpty(id));
    }

    public static List<ExtraFieldModel> createList(JSONArray jsonArray) {
        List<ExtraFieldModel> extraFieldModels = new ArrayList<>();

        if (jsonArray != null) {
            int max = jsonArray.length();
            for (int index = 0; index < max; index++) {
                // A null or non-object element yields a default model with an INVALID type, which
                // is then dropped.
                ExtraFieldModel extraFieldModel = new ExtraFieldModel(jsonArray.optJSONObject(index));
                if (extraFieldModel.isValid()) {
                    extraFieldModels.add(extraFieldModel);
                }
            }
        }

        return extraFieldModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(value);
        dest.writeString(type.name());
    }

    enum Type {
        INVALID, TEXT, IMAGE
    }
}
