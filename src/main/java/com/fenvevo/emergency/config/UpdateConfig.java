package com.fenvevo.emergency.config;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The update the server names: the package to install or start, its APK and what is new.
 */
public class UpdateConfig {

    private final String packageName;

    private final String url;

    private final String updateInfo;

    private UpdateConfig(String packageName, String url, String updateInfo) {
        this.packageName = packageName;
        this.url = url;
        this.updateInfo = updateInfo;
    }

    public static UpdateConfig fromJson(JSONObject json) {
        return new UpdateConfig(json.optString("package", null), json.optString("url", null),
                json.optString("update_info", ""));
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(url);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }
}
