package com.daldato.outerads.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.outerads.video.gif.GifViewWithController;
import com.daldato.outerads.video.video.VideoViewWithController;
import com.dl.shell.grid.download.AdData;
import com.dl.shell.grid.view.GridItemClicker;
import com.dl.shell.scenerydispatcher.utils.ImageLoaderProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A grid item shown as an outer ad card: a subclass inflates it in initView and fills it from the
 * item in initADView; setGridConfig and setupGrid then apply the logo setting and make a tap go to
 * the item (GridItemClicker).
 */
public abstract class BaseGridView extends FrameLayout implements View.OnClickListener {
    protected Context context;
    protected GridItemClicker clicker;
    protected AdData gridItem;
    protected boolean isInited;
    protected View contentView;
    protected ImageView logoView;
    protected TextView titleView;
    protected TextView descView;
    protected TextView callToActionView;
    protected ImageView iconView;
    protected ImageView coverView;
    protected VideoViewWithController videoView;
    protected GifViewWithController gifView;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions imageOptions;
    protected DisplayImageOptions iconOptions;
    private boolean showLogo = true;

    public BaseGridView(Context context, GridItemClicker clicker) {
        super(context);
        this.context = context;
        this.clicker = clicker;
        gridItem = clicker.getAd();
        imageLoader = ImageLoaderProvider.getImageLoader(context);
        imageOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        iconOptions = imageOptions;
    }

    protected abstract void initView();

    protected abstract void initADView();

    protected void registerAdView(View view) {
    }

    protected void onViewClick(View v) {
    }

    /**
     * Whether the card shows the ad logo.
     */
    public void setGridConfig(boolean showLogo) {
        this.showLogo = showLogo;
    }

    /**
     * Applies the logo setting and sends taps on the card or its button to the item.
     */
    public void setupGrid() {
        if (logoView != null) {
            logoView.setVisibility(showLogo ? VISIBLE : GONE);
        }
        setOnClickListener(this);
        callToActionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
        clicker.handleClick();
    }

    public void destroy() {
        if (videoView != null) {
            videoView.stop();
        }
    }
}
