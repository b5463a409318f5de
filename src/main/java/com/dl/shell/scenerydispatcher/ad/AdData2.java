package com.dl.shell.scenerydispatcher.ad;

import org.json.JSONObject;

/**
 * The server's ad for a recommended package in a scene dialog: HTML content and button text, a
 * header image, and where the button leads ("usedefault": the package's store page or the app).
 */
public class AdData2 {
    public String content;
    public String buttonText;
    public String imageUrl;
    public String jumpUrl;

    static AdData2 fromJson(JSONObject json) {
        AdData2 data = new AdData2();
        data.content = json.optString("content");
        data.buttonText = json.optString("buttonText");
        data.imageUrl = json.optString("imageUrl");
        data.jumpUrl = json.optString("jumpUrl");
        return data;
    }

    @Override
    public String toString() {
        return "AdData2{content=" + content + ", jumpUrl=" + jumpUrl + "}";
    }
}
