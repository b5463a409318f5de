/*
 * Holds one prediction entry read from a config JSON object. parse copies every field with opt
 * getters, so missing keys become 0 or empty strings, and then reports whether the entry can be
 * used. The category constants decide how KeywordPredictionPopup lays out and inserts the entry.
 */
package com.baidu.simeji.prediction;

import android.text.TextUtils;

import org.json.JSONObject;

public class PredictionItem {
    public static final int CATEGORY_EMOJI_SMALL = 2;
    public static final int CATEGORY_AA = 3;
    public static final int CATEGORY_EMOJI_LARGE = 4;

    public int index;
    public int category;
    public String previewContent;
    public String sendContent;
    public String packageName;
    public String gpParam;
    public int downloadType;
    public String apk;
    public String md5Apk;
    public String type;

    public boolean parse(JSONObject obj) {
        if (obj == null) {
            return false;
        }

        category = obj.optInt("category");

        previewContent = obj.optString("preview_content");
        sendContent = obj.optString("send_content");
        packageName = obj.optString("package");
        gpParam = obj.optString("gp_param");
        downloadType = obj.optInt("download_type");
        apk = obj.optString("apk");
        md5Apk = obj.optString("md5_apk");
        type = obj.optString("type");
        index = obj.optInt("index");

        // Valid only when both preview and send content are non-empty; all other fields may stay
        // empty or zero.
        return isValid();
    }

    private boolean isValid() {
        return !TextUtils.isEmpty(previewContent) && !TextUtils.isEmpty(sendContent);
    }
}
