package com.dl.shell.video.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dl.shell.common.utils.ImageLoaderHelper;
import com.dl.shell.grid.download.AdData;
import com.dl.shell.scenerydispatcher.utils.ImageLoaderProvider;

/**
 * Plays a grid item's video over its cover image, as many times as asked (-1: without end); the
 * cover hides once the video is ready. pause and resume follow the screen's life.
 */
public class VideoViewController extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {
    private final VideoView videoView;
    private final ImageView coverView;
    protected String videoUrl;
    protected int count = -1;
    private int played;

    public VideoViewController(Context context) {
        this(context, null);
    }

    public VideoViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
    }

    public void setData(AdData ad, int count) {
        this.count = count;
        videoUrl = ad.videoUrl;
        showCover(ad.imageUrl);
    }

    protected void showCover(String url) {
        ImageLoaderProvider.getImageLoader(getContext()).displayImage(url, coverView, ImageLoaderHelper.defaultOptions());
    }

    public void play() {
        if (videoUrl == null) {
            return;
        }
        played = 0;
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        if (videoUrl != null) {
            videoView.start();
        }
    }

    public void stop() {
        videoView.stopPlayback();
        coverView.setVisibility(VISIBLE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        coverView.setVisibility(GONE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        played++;
        if (count < 0 || played < count) {
            videoView.start();
        }
    }
}
