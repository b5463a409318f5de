package com.duapps.resultcard.adbase;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.resultcard.ui.ShimmerLJYFrameLayout;
import com.duapps.scene.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.baidu.simeji.common.network.OkHttpImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * A result card: an ad (or, without one, an in-house promo) with title, text, icon, cover and an
 * action button. Subclasses inflate their views in initViews and fill them in bindData; a click
 * on the ad goes to the listener set with setDXClickListener, a click on the card to onCardClick.
 */
public abstract class BaseCardView extends FrameLayout implements View.OnClickListener {
    public Context context;
    public NativeAd ad;
    protected boolean showBrand;
    protected boolean initialized;
    public TextView titleView;
    public TextView descView;
    public TextView actionTextView;
    public ImageView iconView;
    public ImageView coverView;
    public ShimmerLJYFrameLayout shimmerLayout;
    /** 1 with a cover image, 0 without. */
    protected int adViewType;
    protected DisplayImageOptions iconOptions;
    protected DisplayImageOptions coverOptions;
    protected ImageLoader imageLoader;
    private CardClickListener dxClickListener;

    /**
     * @param fullCard whether the card fills its page (the cover is then cached on disk only)
     */
    public BaseCardView(Context context, NativeAd ad, boolean showBrand, boolean fullCard) {
        super(context);
        this.context = context;
        this.ad = ad;
        this.showBrand = showBrand;
        imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .imageDownloader(new OkHttpImageDownloader(context.getApplicationContext())).build());
        }
        coverOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.new_res_page_big_default)
                .cacheInMemory(!fullCard).cacheOnDisk(true).build();
    }

    protected abstract void initViews();

    protected abstract void bindData();

    protected abstract void onCardClick(View v);

    /**
     * Makes the card take clicks for its ad.
     */
    protected void registerAd() {
        setOnClickListener(this);
    }

    /**
     * Called once a real ad is bound.
     */
    protected void onDataBound() {
        registerAd();
    }

    public void setDXClickListener(CardClickListener listener) {
        this.dxClickListener = listener;
        registerAd();
    }

    @Override
    public void onClick(View v) {
        if (ad != null && dxClickListener != null) {
            dxClickListener.onCardClick();
        }
        onCardClick(v);
    }

    /**
     * Starts the action button's shimmer after the delay.
     */
    public void showDelayed(int delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shimmerLayout != null) {
                    shimmerLayout.startShimmer();
                }
            }
        }, delayMillis);
    }

    public void setActionBtnBg(Drawable drawable) {
        if (actionTextView != null) {
            actionTextView.setBackgroundDrawable(drawable);
        }
    }

    public void setActionBtnTextColor(int color) {
        if (actionTextView != null) {
            actionTextView.setTextColor(color);
        }
    }
}
