/*
 * Shows a splash ad built from a grid item rather than a native ad object, with a countdown badge.
 * The constructor runs initADView, which initializes the views once, fills the text and icon, and
 * then picks one media view. It uses a video if its URL is set, media is enabled and its duration
 * fits the splash show time. Otherwise it uses a GIF if its URL is set and media is enabled, and
 * otherwise a static cover image. Attaching to a window resets and starts the ADSplashTimeView
 * countdown; pauseTimer, resumeTimer and destroy control it, and setTimeUpCallback passes the
 * end-of-countdown callback on to it.
 */
package com.daldato.outerads.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.outerads.OuterAdConfig;
import com.daldato.outerads.R;
import com.daldato.outerads.ad.splash.SplashTimeUpCallback;
import com.daldato.outerads.utils.LogUtils;
import com.daldato.outerads.util.MediaUtils;
import com.daldato.outerads.video.gif.GifViewWithController;
import com.daldato.outerads.video.video.VideoViewWithController;
import com.dl.shell.grid.view.GridItemClicker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 开机广告的布局
 */
public class ADSplashGridView extends BaseGridView {

    private int imageWidth;
    private int imageHeight;
    private ADSplashTimeView timeView;
    /**
     * Main-thread handler used only for the first countdown tick. Later ticks are queued by
     * ADSplashTimeView on its own handler, so stopping the countdown needs both removeCallbacks
     * here and timeView.pause.
     */
    private final Handler tickHandler = new Handler(Looper.getMainLooper());

    public ADSplashGridView(Context context, GridItemClicker clicker) {
        super(context, clicker);
        // gridItem must already be set when initADView runs, because it is read there before
        // setGridConfig and setupGrid are called.
        initADView();
        setGridConfig(OuterAdConfig.getInstance(context).getGridConfig());
        setupGrid();
    }

    @Override
    protected void initView() {
        if (isInited) {
            return;
        }
        iconOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defualt_icon_fullscreen)
                .showImageForEmptyUri(R.drawable.defualt_icon_fullscreen)
                .showImageOnFail(R.drawable.defualt_icon_fullscreen)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .cacheInMemory(false)
                .cacheOnDisk(true).build();

        imageWidth = context.getResources().getDisplayMetrics().widthPixels;
        imageHeight = (int) (imageWidth / 1.9);
        contentView = inflate(context, R.layout.grid_splash_fullscreen_card_layout, this);
        logoView = (ImageView) contentView.findViewById(R.id.splash_ad_left_logo);

        titleView = (TextView) contentView.findViewById(R.id.ad_title);
        descView = (TextView) findViewById(R.id.ad_desc);
        iconView = (ImageView) contentView.findViewById(R.id.ad_icon);
        callToActionView = (TextView) contentView.findViewById(R.id.ad_dl);

        videoView = (VideoViewWithController) findViewById(R.id.video_view);
        gifView = (GifViewWithController) findViewById(R.id.gif_view);
        timeView = (ADSplashTimeView) contentView.findViewById(R.id.ad_time);
        coverView = (ImageView) contentView.findViewById(R.id.ad_image);
        // One LayoutParams instance is shared by the cover, video and GIF views. All three get the
        // same width and height, and a later change to that object affects all of them.
        ViewGroup.LayoutParams params;
        params = coverView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        coverView.setLayoutParams(params);
        videoView.setLayoutParams(params);
        gifView.setLayoutParams(params);
        isInited = true;
    }

    @Override
    protected void initADView() {
        initView();

        titleView.setText(gridItem.title);
        callToActionView.setText(gridItem.callToAction);
        descView.setText(gridItem.description);

        imageLoader.displayImage(gridItem.iconUrl, iconView, iconOptions);

        // 优先显示视频，其次 GIF，最后静态图片
        if (!TextUtils.isEmpty(gridItem.videoUrl) && isVideoPlayable()) {
            videoView.setVideoUrl(gridItem.videoUrl);
            if (!TextUtils.isEmpty(gridItem.imageUrl)) {
                videoView.setVideoCover(gridItem.imageUrl);
            }

            videoView.setVisibility(VISIBLE);
            videoView.startPlay();
            coverView.setVisibility(GONE);
            gifView.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(gridItem.gifUrl) && MediaUtils.isMediaEnabled()) {
            gifView.setCount(-1);
            gifView.setGifUrl(gridItem.gifUrl);
            if (!TextUtils.isEmpty(gridItem.imageUrl)) {
                gifView.setCoverUrl(gridItem.imageUrl);
            }
            gifView.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
            coverView.setVisibility(GONE);
        } else {
            // The static image is the fallback when neither the video nor the GIF qualifies,
            // including when media is disabled.
            imageLoader.displayImage(gridItem.imageUrl, coverView, imageOptions);
            coverView.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
            gifView.setVisibility(GONE);
        }
    }

    @Override
    protected void registerAdView(View view) {

    }

    @Override
    protected void onAttachedToWindow() {
        if (LogUtils.DEBUG) {
            LogUtils.d("ADSplashGridView", "onAttachedToWindow");
        }
        super.onAttachedToWindow();
        // The show time is read on each attach, so a detach and reattach restarts the countdown
        // from the full value.
        timeView.setStartTime(OuterAdConfig.getInstance(context).getSplashShowTime());
        // The first tick goes through tickHandler; pauseTimer() and destroy() also remove it from
        // there, and a pending first tick or running countdown is replaced rather than doubled.
        tickHandler.removeCallbacks(timeView);
        timeView.pause();
        tickHandler.post(timeView);
    }

    public void setTimeUpCallback(SplashTimeUpCallback timeUpCallback) {
        timeView.setTimeCallback(timeUpCallback);
    }


    public void pauseTimer() {
        tickHandler.removeCallbacks(timeView);
        timeView.pause();
    }

    public void resumeTimer() {
        // Continues the countdown one second from now with the remaining secondsLeft. It queues a
        // tick without removing pending ones, so calling pauseTimer first keeps a single tick
        // chain.
        timeView.restart();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes a first tick still pending here. timeView.destroy then clears its own handler
        // and drops the callback, so onTimeUp cannot fire afterwards.
        tickHandler.removeCallbacks(timeView);
        timeView.destroy();

    }

    // 视频时长不超过开机广告展示时长时才播放视频
    private boolean isVideoPlayable() {
        // The duration must be above zero and no greater than the splash show time, compared in
        // the config value's unit. For example, a show time of 5000 accepts 4000 but rejects 6000
        // or 0, and those fall through to the GIF or the image.
        boolean isPlayable = false;
        if (MediaUtils.isMediaEnabled()) {
            long videoMinute = MediaUtils.getVideoDuration(gridItem.videoUrl);
            if (videoMinute <= OuterAdConfig.getInstance(context).getSplashShowTime() && videoMinute > 0) {
                isPlayable = true;
            }
        }
        return isPlayable;
    }


}
