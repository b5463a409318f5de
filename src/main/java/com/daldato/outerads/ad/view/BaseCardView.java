package com.daldato.outerads.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.outerads.ad.type.AdCardType;
import com.dl.shell.scenerydispatcher.utils.ImageLoaderProvider;
import com.duapps.ad.entity.strategy.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * An outer ad card: a layout that a subclass inflates in initView and fills from the native ad in
 * initADCardView (title, description, call to action, icon and cover).
 */
public abstract class BaseCardView extends FrameLayout {
    protected Context context;
    protected NativeAd ad;
    protected AdCardType cardType;
    protected boolean isInited;
    protected TextView titleView;
    protected TextView descView;
    protected TextView callToActionView;
    protected ImageView iconView;
    protected ImageView coverView;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions imageOptions;
    protected DisplayImageOptions iconOptions;

    public BaseCardView(Context context, NativeAd ad) {
        super(context);
        this.context = context;
        this.ad = ad;
        imageLoader = ImageLoaderProvider.getImageLoader(context);
        imageOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        iconOptions = imageOptions;
    }

    /**
     * Inflates the layout and looks up the views, once.
     */
    protected abstract void initView();

    /**
     * Fills the views from the ad.
     */
    protected abstract void initADCardView();

    protected void registerAdView(View view) {
    }

    protected void onViewClick(View v) {
    }

    public void onRefresh() {
        initADCardView();
    }

    /**
     * Stops the image loads still running for this card.
     */
    public void destroy() {
        if (coverView != null) {
            imageLoader.cancelDisplayTask(coverView);
        }
        if (iconView != null) {
            imageLoader.cancelDisplayTask(iconView);
        }
    }
}
