// Stand-in for the Google Mobile Ads app-install ad, not the real SDK.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import org.json.JSONObject;

public class NativeAppInstallAd extends NativeAd {
    private final VideoController videoController;

    public NativeAppInstallAd(JSONObject data) {
        super(data);
        videoController = new VideoController(data.optBoolean("video"));
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
