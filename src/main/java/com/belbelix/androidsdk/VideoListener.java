/*
 * Callbacks the owner of a VideoView receives as a video ad moves through impression, progress,
 * pause and resume, click-through, mute changes, fullscreen, errors and compound-ad display, each
 * carrying the VideoModel concerned.
 */
package com.belbelix.androidsdk;

interface VideoListener {

    void onAdVideoImpression(VideoModel videoModel);

    void onAdVideoProgress(VideoModel videoModel, int progress);

    void onAdResume(VideoModel videoModel);

    void onAdPaused(VideoModel videoModel);

    void onAdClickThru(VideoModel videoModel);

    void onAdMuted(VideoModel videoModel);

    void onAdUnmuted(VideoModel videoModel);

    void onAdFullscreen(VideoModel videoModel);

    void onAdError(VideoModel videoModel, int code, int extra);

    void onAdVideoShowCompoundAd(VideoModel videoModel, VideoView videoView);

}
