package com.belbelix.androidsdk;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.belbelix.androidsdk.logging.BelbelixLogger;

/**
 * Plays a {@link VideoModel}'s downloaded file and reports to its {@link VideoListener}: the
 * impression when play starts, the seconds played while it plays, pauses, errors, a click through,
 * and at the end the companion ad.
 */
public class VideoView extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, SurfaceHolder.Callback {

    /**
     * How often the position is reported while playing, in milliseconds.
     */
    static final int PROGRESS_INTERVAL = 250;

    final Handler handler = new Handler(Looper.getMainLooper());
    final SurfaceView surfaceView;
    SurfaceHolder surfaceHolder = null;
    MediaPlayer player = null;
    VideoModel videoModel = null;
    VideoListener listener = null;
    boolean prepared = false;
    boolean autoplay = false;
    boolean impressionSent = false;

    final Runnable progressTracker = new Runnable() {
        @Override
        public void run() {
            if (player == null || videoModel == null) {
                return;
            }
            if (videoModel.needToPause) {
                videoModel.needToPause = false;
                pause();
                return;
            }
            if (player.isPlaying()) {
                if (listener != null) {
                    listener.onAdVideoProgress(videoModel, player.getCurrentPosition() / 1000);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoModel != null && listener != null && !TextUtils.isEmpty(videoModel.clickThrough)) {
                    listener.onAdClickThru(videoModel);
                }
            }
        });
    }

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    /**
     * Prepares the model's file; play starts once it is prepared when the model autoplays.
     */
    public void playVideo(VideoModel model) {
        release();
        videoModel = model;
        if (model == null) {
            return;
        }
        autoplay = model.autoplay;
        impressionSent = false;
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        try {
            player.setDataSource(model.getPath());
            player.prepareAsync();
        } catch (Exception e) {
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "VideoView | Could not open video", e,
                    "path", model.getPath());
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Plays the video whatever the model's autoplay setting says.
     */
    public void overrideVideoModelAutoplay() {
        autoplay = true;
        if (prepared && !player.isPlaying()) {
            start();
        }
    }

    void start() {
        player.start();
        if (listener != null) {
            if (!impressionSent) {
                impressionSent = true;
                listener.onAdVideoImpression(videoModel);
            } else {
                listener.onAdResume(videoModel);
            }
        }
        handler.removeCallbacks(progressTracker);
        handler.post(progressTracker);
    }

    void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTracker);
            if (listener != null) {
                listener.onAdPaused(videoModel);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        float volume = videoModel.mute ? 0f : 1f;
        mp.setVolume(volume, volume);
        if (autoplay) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressTracker);
        if (listener != null) {
            // Rounded up, so the last partial second reaches 100%.
            listener.onAdVideoProgress(videoModel, (int) ((videoModel.duration + 999) / 1000));
            if (!videoModel.getCompanionAds().isEmpty()) {
                listener.onAdVideoShowCompoundAd(videoModel, this);
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.removeCallbacks(progressTracker);
        if (listener != null) {
            listener.onAdError(videoModel, what, extra);
        }
        return true;
    }

    /**
     * Stops play and frees the player.
     */
    public void release() {
        handler.removeCallbacks(progressTracker);
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
        prepared = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
