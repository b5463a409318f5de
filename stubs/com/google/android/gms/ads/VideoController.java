// Stand-in for the Google Mobile Ads video controller, not the real SDK.
package com.google.android.gms.ads;

/**
 * Whether an ad carries a video.
 */
public class VideoController {
    private final boolean hasVideoContent;

    public VideoController(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public boolean hasVideoContent() {
        return hasVideoContent;
    }
}
