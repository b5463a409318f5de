package com.belbelix.androidsdk;

import org.json.JSONObject;

/**
 * The AdChoices link of an ad: the page that tells the user about the ad.
 */
public class AdChoices {

    String url;

    AdChoices(JSONObject json) {
        url = json.optString("url");
    }

    public String getUrl() {
        return url;
    }
}
