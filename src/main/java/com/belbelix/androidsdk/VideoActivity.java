/*
 * Shows a video ad full screen. It reads a VideoModel from the launching intent and checks that
 * the model has a local path. It then builds a black full-screen layout holding one VideoView,
 * which starts playback and reports to a BelbelixVideoListener. If any piece is missing, it logs
 * an error and ends the activity at once.
 */
package com.belbelix.androidsdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.vastparser.VideoEvents;

public class VideoActivity extends Activity {

    /**
     * Intent extra key under which callers must put the parcelable VideoModel; without it the
     * activity finishes immediately.
     */
    public static final String EXTRA_VIDEO_MODEL = "VideoModel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VideoModel videoModel = null;

        // A failure while reading the extra is swallowed, so it ends in the same path as an absent
        // model: logged and finished.
        try {
            final Intent intent = getIntent();
            if (intent == null) {
                finish();
                return;
            }

            if (intent.hasExtra(EXTRA_VIDEO_MODEL)) {
                videoModel = intent.getParcelableExtra(EXTRA_VIDEO_MODEL);
            }
        } catch (Exception ignored) {
        }

        if (videoModel == null) {
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "Start VideoActivity without VideoModel");
            finish();
            return;
        }

        final String path = videoModel.getPath();
        if (TextUtils.isEmpty(path)) {
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "Start VideoActivity without path of the VideoModel");
            finish();
            return;
        }

        // Both window changes must come before setContentView below, since Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final RelativeLayout layout = new RelativeLayout(this);
        final VideoView videoView = new VideoView(this);
        videoView.setListener(new BelbelixVideoListener(this, null));
        videoView.playVideo(videoModel);
        videoView.overrideVideoModelAutoplay();
        // The video spans the full width, takes its own height and is centred, so the black
        // background shows above and below it.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.setBackgroundColor(Color.BLACK);
        layout.addView(videoView, params);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The fullscreen tracker fires once per creation of the activity, after the layout is set.
        Utils.triggerTracker(videoModel.getTracker(VideoEvents.fullscreen.name()));
    }
}
