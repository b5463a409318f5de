package com.daldato.lazyswipe.ad.extra;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.duapps.ad.entity.strategy.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.baidu.simeji.common.network.OkHttpImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * A card showing one ad (or, for SwipeSmallAdCard, several). Subclasses inflate their layout in
 * initView, fill it from adData in bindData, and handle clicks in onViewClick. Images load through
 * Universal Image Loader.
 */
public abstract class BaseCardView extends FrameLayout implements View.OnClickListener {
    protected Context context;
    protected NativeAd adData;
    protected boolean detailCard;
    protected boolean initialized;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions iconOptions;
    protected DisplayImageOptions imageOptions;
    protected TextView titleView;
    protected TextView descView;
    protected TextView actionView;
    protected ImageView iconView;
    protected ImageView bigImageView;
    protected RatingBar ratingBar;
    /** "index#sourceType" of the ad, or of each ad joined with '&'. */
    protected String clickInfo;
    protected String sourceType;
    protected CardClickListener cardClickListener;

    public BaseCardView(Context context) {
        this(context, null, false);
    }

    public BaseCardView(Context context, NativeAd adData) {
        this(context, adData, false);
    }

    public BaseCardView(Context context, NativeAd adData, boolean detailCard) {
        super(context);
        this.context = context;
        this.adData = adData;
        this.detailCard = detailCard;
        if (adData != null) {
            sourceType = adData.getSourceType();
        }
        imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .imageDownloader(new OkHttpImageDownloader(context.getApplicationContext())).build());
        }
        setOnClickListener(this);
    }

    protected abstract void initView();

    protected abstract void bindData();

    protected abstract void onViewClick(View v);

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void setAdCardClickListener(CardClickListener listener) {
        cardClickListener = listener;
    }

    public void setClickInfo(String clickInfo) {
        this.clickInfo = clickInfo;
    }

    public String getClickInfo() {
        return clickInfo;
    }

    public NativeAd getAdData() {
        return adData;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void destroy() {
        cardClickListener = null;
        removeAllViews();
    }
}
