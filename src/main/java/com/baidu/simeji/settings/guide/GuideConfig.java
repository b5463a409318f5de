/*
 * Reads the guide theme from a JSON string and saves it as an int preference under key_guid_theme.
 */
package com.baidu.simeji.settings.guide;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideConfig {
    private static final int VALUE_THEME_NEW = 2;

    private static final String KEY_THEME = "key_guid_theme";

    // Stores the guide theme value from the received data
    public static void parseGuideData(Context context, String data) {
        LogUtils.debug("GuideConfig--parseGuideData 接收到sdk内部推荐数据通道数据：" + data);

        // Null or empty data leaves the stored value as it was; malformed JSON only prints its
        // stack trace and saves nothing.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // A missing key_guid_theme stores the default value 2.
                int value = json.optInt(KEY_THEME, VALUE_THEME_NEW);
                PreferenceHelper.saveIntPreference(context, KEY_THEME, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}
