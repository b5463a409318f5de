/*
 * Builds the notification-style native ad card. The constructor stores the ad, then calls
 * initADCardView. That method runs initView once to inflate the layout, find the child views and
 * size the cover image, and then fills the text fields and starts icon and cover loads through the
 * inherited imageLoader. Ads with channel type 2 or 10 get the alternate left logo and an
 * AdChoicesView built from the wrapped Facebook ad object. The inherited isInited flag turns a
 * repeated initView call into a no-op, so the views are found and the AdChoices overlay is added
 * only once.
 */
package com.daldato.outerads.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.outerads.R;
import com.duapps.ad.entity.strategy.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.facebook.ads.AdChoicesView;

/**
 * 通知栏的广告卡片的布局
 */
public class ADNotificationCardView extends BaseCardView {

    /**
     * Assigned in the constructor before initADCardView runs, because that call reads the title,
     * body, call-to-action and image URLs from it.
     */
    private NativeAd nativeAd;
    private View contentView;

    private int imageWidth;
    private int imageHeight;


    public ADNotificationCardView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
        this.nativeAd = nativeAd;
        initADCardView();
    }

    @Override
    protected void initView() {
        if (isInited) {
            return;
        }
        // Icons fall back to the default notification drawable while loading, for an empty URL and
        // on failure. RGB_565 uses half the memory per pixel of ARGB_8888, and images are cached
        // on disk only.
        iconOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defualt_notification_icon)
                .showImageForEmptyUri(R.drawable.defualt_notification_icon)
                .showImageOnFail(R.drawable.defualt_notification_icon)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();

        // Cover width is the screen width minus two card margins and two paddings, and the height
        // keeps a 1.9:1 ratio. For example, with 16 px margins and 12 px paddings, 1080 - 32 - 24
        // = 1024, and (int)(1024 / 1.9) = 538.
        imageWidth = context.getResources().getDisplayMetrics().widthPixels
                - 2 * context.getResources().getDimensionPixelSize(R.dimen.notification_card_magin_boundry)
                - 2 * context.getResources().getDimensionPixelSize(R.dimen.exit_card_padding);
        imageHeight = (int) (imageWidth / 1.9);
        // View.inflate attaches the layout to this card and returns this card, so lookups on
        // contentView and on this search the same tree.
        contentView = inflate(context, R.layout.ad_notification_card_layout, this);
        titleView = (TextView) contentView.findViewById(R.id.ad_title);
        descView = (TextView) findViewById(R.id.ad_desc);
        iconView = (ImageView) contentView.findViewById(R.id.ad_icon);
        callToActionView = (TextView) contentView.findViewById(R.id.ad_dl);
        coverView = (ImageView) contentView.findViewById(R.id.ad_image);
        ViewGroup.LayoutParams params = coverView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        coverView.setLayoutParams(params);
        isInited = true;
        // Facebook 渠道的广告显示 AdChoices 图标
        if (ad != null && (ad.getAdChannelType() == 2 || ad.getAdChannelType() == 10)) {
            FrameLayout container = (FrameLayout) contentView.findViewById(R.id.ad_container);
            View normalLogo = contentView.findViewById(R.id.outer_ad_left_logo);
            normalLogo.setVisibility(GONE);
            normalLogo = contentView.findViewById(R.id.outer_ad_facebook_left_logo);
            normalLogo.setVisibility(VISIBLE);
            // The cast requires getRealData to hold a Facebook NativeAd for these channel types;
            // any other object throws ClassCastException here.
            AdChoicesView choicesView = new AdChoicesView(context, (com.facebook.ads.NativeAd) ad.getRealData(), true);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT;
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(layoutParams);
            frameLayout.addView(choicesView);
            container.addView(frameLayout);
        }

    }

    @Override
    protected void initADCardView() {
        initView();
        titleView.setText(nativeAd.getAdTitle());
        callToActionView.setText(nativeAd.getAdCallToAction());
        descView.setText(nativeAd.getAdBody());

        imageLoader.displayImage(nativeAd.getAdCoverImageUrl(), coverView, imageOptions);
        imageLoader.displayImage(nativeAd.getAdIconUrl(), iconView, iconOptions);
    }

    @Override
    protected void registerAdView(View view) {

    }

}
