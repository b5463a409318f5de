/*
 * Renders one ad in the newer big-card style: a rounded cover image spanning the screen width
 * minus margins, plus an icon, title and download button. The two-argument constructor defaults
 * detailCard to false, and both constructors end in bindData. bindData inflates the layout once
 * via initView and then binds the ad. For certain channel types it also swaps the ad label and
 * adds an AdChoicesView badge to the card.
 */
package com.daldato.lazyswipe.ad.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.duapps.ad.entity.strategy.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.facebook.ads.AdChoicesView;

public class SwipeNewBigCardView extends BaseCardView {
    private View adView;
    private int contentWidth;
    private int imageHeight;

    public SwipeNewBigCardView(Context context, NativeAd nativeAd) {
        this(context, nativeAd, false);
    }

    /**
     * detailCard is only handed on to the base constructor.
     */
    public SwipeNewBigCardView(Context context, NativeAd nativeAd, boolean detailCard) {
        super(context, nativeAd, detailCard);
        bindData();
    }

    @Override
    protected void initView() {
        if (!initialized) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            iconOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.swipe_samll_icon_default)
                    .showImageForEmptyUri(R.drawable.swipe_samll_icon_default)
                    .showImageOnFail(R.drawable.swipe_samll_icon_default)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .decodingOptions(o)
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .build();
            // Cover images get rounded corners sized by a dimension offset and have no placeholder
            // drawables.
            imageOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .decodingOptions(new BitmapFactory.Options())
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(context.getResources().getDimensionPixelOffset(R.dimen.swipe_new_big_card_round_corner)))
                    .build();

            // Example: a 720-pixel screen with 16-pixel margins gives 720 - 32 = 688 wide, and a
            // cover height of (int)(688 / 1.9) = 362.
            contentWidth = context.getResources().getDisplayMetrics().widthPixels
                    - context.getResources().getDimensionPixelSize(R.dimen.swipe_new_big_card_margin) * 2;
            imageHeight = (int) (contentWidth / 1.9);
            adView = inflate(context, R.layout.swipe_new_big_card, this);
            bigImageView = (ImageView) adView.findViewById(R.id.big_image);
            titleView = (TextView) adView.findViewById(R.id.title);
            iconView = (ImageView) adView.findViewById(R.id.icon);
            actionView = (TextView) adView.findViewById(R.id.btn_dl);
            // Only the cover height changes; the width stays as the layout defines it.
            ViewGroup.LayoutParams params = bigImageView.getLayoutParams();
            params.height = imageHeight;
            bigImageView.setLayoutParams(params);
            initialized = true;
        }
    }

    @Override
    protected void bindData() {
        initView();
        titleView.setText(adData.getAdTitle());
        actionView.setText(adData.getAdCallToAction());
        imageLoader.displayImage(adData.getAdIconUrl(), iconView, iconOptions);
        imageLoader.displayImage(adData.getAdCoverImageUrl(), bigImageView, imageOptions);

        // channel types 2 and 10 carry a Facebook native ad, which needs the AdChoices badge
        if (null != adData && (adData.getAdChannelType() == 2 || adData.getAdChannelType() == 10)) {
            // Hides the generic ad label and shows the Facebook label in its place.
            adView.findViewById(R.id.add_label).setVisibility(View.GONE);
            adView.findViewById(R.id.add_fb_label).setVisibility(View.VISIBLE);
            // For these channel types getRealData must hold a com.facebook.ads.NativeAd, otherwise
            // the cast throws ClassCastException.
            com.facebook.ads.NativeAd fbAd = (com.facebook.ads.NativeAd) adData.getRealData();
            AdChoicesView adChoicesView = new AdChoicesView(context, fbAd, true);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Size and gravity go on a FrameLayout wrapper, because the AdChoicesView is placed
            // inside that wrapper rather than added to the card directly.
            params.gravity = Gravity.RIGHT;
            FrameLayout layout = new FrameLayout(context);
            layout.setLayoutParams(params);
            layout.addView(adChoicesView);
            ((ViewGroup) adView).addView(layout);
        }
    }

    @Override
    protected void onViewClick(View v) {

    }
}
