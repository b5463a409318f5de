package com.daldato.outerads.video.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dl.shell.video.video.VideoViewController;

/**
 * The grid cards' video view: a video given by URL over its cover, started by startPlay.
 */
public class VideoViewWithController extends VideoViewController {
    public VideoViewWithController(Context context) {
        super(context);
    }

    public VideoViewWithController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    public void setVideoCover(String url) {
        showCover(url);
    }

    public void startPlay() {
        play();
    }
}
