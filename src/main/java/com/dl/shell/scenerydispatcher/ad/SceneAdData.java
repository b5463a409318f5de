package com.dl.shell.scenerydispatcher.ad;

import org.json.JSONObject;

/**
 * The server's ad for a recommended package in a scene dialog: HTML content and button text, a
 * header image, and where the button leads ("usedefault": the package's store page or the app).
 */
public class SceneAdData {
    public String content;
    public String buttonText;
    public String imageUrl;
    public String jumpUrl;

    static SceneAdData fromJson(JSONObject json) {
        SceneAdData data = new SceneAdData();
        data.content = json.optString("content");
        data.buttonText = json.optString("buttonText");
        data.imageUrl = json.optString("imageUrl");
        data.jumpUrl = json.optString("jumpUrl");
        return data;
    }

    @Override
    public String toString() {
        return "SceneAdData{content=" + content + ", jumpUrl=" + jumpUrl + "}";
    }
}
