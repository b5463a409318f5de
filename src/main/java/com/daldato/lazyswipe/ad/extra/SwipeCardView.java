/*
 * Lays out a floating swipe ad card with a rounded icon, title, call-to-action button, optional
 * star rating and a big cover image sized from dimension resources. It reads its ad from its own
 * nativeAd field rather than the adData used by sibling cards. Its constructor neither takes an ad
 * nor binds data, so nativeAd has to be assigned before bindData runs.
 */
package com.daldato.lazyswipe.ad.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.duapps.ad.base.LogHelper;
import com.duapps.ad.entity.strategy.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class SwipeCardView extends BaseCardView {
    private static final String TAG = SwipeCardView.class.getSimpleName();

    private View cardView;
    /**
     * Ad read by bindData; package-visible, and it has to be assigned before binding.
     */
    NativeAd nativeAd;
    int position;
    long loadTimeMillis;
    CardLoadListener adListener;

    protected SwipeCardView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        if (!initialized) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Icons are drawn with rounded corners whose radius comes from a dimension resource.
            // One default drawable covers the loading, empty and failed cases.
            iconOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.v2_default_icon)
                    .showImageForEmptyUri(R.drawable.v2_default_icon)
                    .showImageOnFail(R.drawable.v2_default_icon)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .decodingOptions(options)
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(context.getResources().getDimensionPixelSize(R.dimen.float_ad_card_corner_radius)))
                    .build();
            // Example: a 320-pixel card with 10-pixel padding gives 320 - 20 = 300 wide, and the
            // cover height becomes (int)(300 / 1.9) = 157.
            int bigImageWidth = context.getResources().getDimensionPixelSize(R.dimen.swipe_ad_card_width)
                    - context.getResources().getDimensionPixelSize(R.dimen.swipe_ad_image_padding_boundary) * 2;

            cardView = inflate(context, R.layout.v2_toolbox_swipe_float_ad_card, this);
            titleView = (TextView) cardView.findViewById(R.id.title);
            iconView = (ImageView) cardView.findViewById(R.id.iv_icon);
            actionView = (TextView) cardView.findViewById(R.id.btn_dl);
            bigImageView = (ImageView) cardView.findViewById(R.id.big_image);
            ViewGroup.LayoutParams bigLayoutParams = bigImageView.getLayoutParams();
            // Both width and height are set here, since the width comes from the card dimension
            // rather than from the screen.
            bigLayoutParams.width = bigImageWidth;
            bigLayoutParams.height = (int) (bigImageWidth / 1.9);
            bigImageView.setLayoutParams(bigLayoutParams);
            initialized = true;
        }
    }

    @Override
    protected void bindData() {
        LogHelper.d(TAG, "initADCardView");

        initView();
        titleView.setText(nativeAd.getAdTitle());
        actionView.setText(nativeAd.getAdCallToAction());
        // The rating bar is skipped when the field is null, and initView never assigns it.
        if (null != ratingBar) {
            ratingBar.setRating(nativeAd.getAdStarRating());
        }
        // A missing cover URL skips the cover load and its SwipeCardImageLoadListener, while the
        // icon load always runs.
        if (!TextUtils.isEmpty(nativeAd.getAdCoverImageUrl())) {
            imageLoader.displayImage(nativeAd.getAdCoverImageUrl(), bigImageView, imageOptions,
                    new SwipeCardImageLoadListener(this));
        }

        imageLoader.displayImage(nativeAd.getAdIconUrl(), iconView, iconOptions);

    }

    @Override
    protected void onViewClick(View v) {

    }
}
