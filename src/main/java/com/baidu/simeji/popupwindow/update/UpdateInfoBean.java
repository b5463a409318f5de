package com.baidu.simeji.popupwindow.update;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A newer version announced by the server's "update" message. It is kept for the keyboard's
 * update dialog (key_update_keyboard_dialog) while it is newer than this app; "shown" is reset so
 * the dialog appears once for it.
 */
public class UpdateInfoBean implements Parcelable {
    private static final String TAG = "UpdateInfoBean";

    public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

    public int versionCode;
    public String title;
    public String content;
    public String url;

    UpdateInfoBean(Parcel parcel) {
        versionCode = parcel.readInt();
        title = parcel.readString();
        content = parcel.readString();
        url = parcel.readString();
    }

    private UpdateInfoBean(JSONObject json) {
        versionCode = json.optInt("version_code");
        title = json.optString("title");
        content = json.optString("content");
        url = json.optString("url");
    }

    /**
     * Stores the update from the message's data, or clears it when the data is empty, unreadable
     * or not newer than this app.
     */
    public static void optUpdateBean(String json) {
        UpdateInfoBean bean = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                bean = new UpdateInfoBean(new JSONObject(json));
            } catch (JSONException e) {
                LogUtils.debugTagged(TAG, "bad update info: " + json);
            }
        }
        if (bean != null && bean.versionCode > 173) {
            SimejiMultiProcessPreference.saveStringPreference(IMEManager.app, "key_update_keyboard_dialog", json);
            SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app, "key_update_keyboard_show", false);
        } else {
            SimejiMultiProcessPreference.saveStringPreference(IMEManager.app, "key_update_keyboard_dialog", null);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
    }
}
