/*
 * Shows one ad as a large card with an icon, title, call to action and a cover image sized to the
 * screen width. The constructor runs bindData, which inflates the layout once via initView. It
 * then binds the text and starts both image loads, and a BigAdImageLoadListener follows the cover
 * load.
 */
package com.daldato.lazyswipe.ad.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.duapps.ad.entity.strategy.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SwipeBigAdCard extends BaseCardView {
    private View adView;
    /**
     * Screen width minus both side margins, in pixels.
     */
    private int contentWidth;
    /**
     * Cover height derived from contentWidth.
     */
    private int imageHeight;

    RoundedImageView bigImage;

    public SwipeBigAdCard(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
        bindData();
    }

    @Override
    protected void initView() {
        if (!initialized) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            iconOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.swipe_ad_card_icon_bg)
                    .showImageForEmptyUri(R.drawable.swipe_ad_card_icon_bg)
                    .showImageOnFail(R.drawable.swipe_ad_card_icon_bg)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .decodingOptions(o)
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .build();
            // Cover images have no placeholder drawables, unlike the icon options above.
            imageOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .decodingOptions(new BitmapFactory.Options())
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .build();
            // Example: a 1080-pixel screen with a 24-pixel margin gives 1080 - 48 = 1032 wide, and
            // a cover height of (int)(1032 / 1.9) = 543.
            contentWidth = context.getResources().getDisplayMetrics().widthPixels
                    - context.getResources().getDimensionPixelSize(R.dimen.swipe_big_ad_margin) * 2;
            // cover image keeps a 1.9:1 aspect ratio
            imageHeight = (int) (contentWidth / 1.9);
            adView = inflate(context, R.layout.swipe_big_ad_card, this);
            iconView = (ImageView) adView.findViewById(R.id.ad_icon);
            titleView = (TextView) adView.findViewById(R.id.ad_title);
            actionView = (TextView) adView.findViewById(R.id.ad_call_to_action);
            bigImage = (RoundedImageView) adView.findViewById(R.id.ad_big_image);
            // Only the height is overridden; the width comes from the layout file.
            ViewGroup.LayoutParams params = bigImage.getLayoutParams();
            params.height = imageHeight;
            bigImage.setLayoutParams(params);
            initialized = true;
        }
    }

    @Override
    protected void bindData() {
        initView();
        titleView.setText(adData.getAdTitle());
        actionView.setText(adData.getAdCallToAction());
        imageLoader.displayImage(adData.getAdIconUrl(), iconView, iconOptions);
        imageLoader.displayImage(adData.getAdCoverImageUrl(), bigImage, imageOptions,
                new BigAdImageLoadListener(this));
        // Copies the ad's source type into the inherited field.
        sourceType = adData.getSourceType();
    }

    @Override
    protected void onViewClick(View v) {

    }

}
