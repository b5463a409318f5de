/*
 * Builds the full-screen card, which shows a native ad at full screen width with a blurred-style
 * shadow copy of its cover behind it. The constructor stores the ad, marks the card as FULLSCREEN,
 * and calls initADCardView. initADCardView runs initView once to inflate the layout, swap in
 * full-screen icon image options and size both images, then binds the ad's text and loads the
 * cover into both image views. For ads whose channel type is 2 or 10, the default logo is hidden
 * and a Facebook AdChoicesView is pinned to the top-right corner of the cover.
 */
package com.daldato.outerads.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldato.outerads.R;
import com.daldato.outerads.ad.type.AdCardType;
import com.duapps.ad.entity.strategy.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.facebook.ads.AdChoicesView;

/**
 * 全屏广告卡片样式
 */
public class ADFullScreenCardView extends BaseCardView {
    private View contentView;
    private int imageWidth;
    private NativeAd nativeAd;
    private int imageHeight;
    private ImageView shadowImage;

    public ADFullScreenCardView(Context context, NativeAd ad) {
        // The super constructor runs before nativeAd is assigned. nativeAd must be set before
        // initADCardView, which reads it.
        super(context, ad);
        nativeAd = ad;
        // cardType is set before the views are built and bound.
        cardType = AdCardType.FULLSCREEN;
        initADCardView();
    }

    @Override
    protected void onViewClick(View v) {


    }

    @Override
    protected void initView() {
        if (isInited) {
            return;
        }
        // Replaces the base icon options before any image is loaded, so the icon uses the
        // full-screen placeholder while loading, for an empty URL and on failure. It decodes in
        // RGB_565 and caches on disk only.
        iconOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defualt_icon_fullscreen)
                .showImageForEmptyUri(R.drawable.defualt_icon_fullscreen)
                .showImageOnFail(R.drawable.defualt_icon_fullscreen)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();
        // The cover spans the full screen width. For example, 1080 px gives a height of 1080 /
        // 1.9, truncated to 568.
        imageWidth = context.getResources().getDisplayMetrics().widthPixels;
        imageHeight = (int) (imageWidth / 1.9);

        contentView = inflate(context, R.layout.ad_fullscreen_card_layout, this);

        titleView = (TextView) contentView.findViewById(R.id.ad_title);
        descView = (TextView) findViewById(R.id.ad_desc);
        iconView = (ImageView) contentView.findViewById(R.id.ad_icon);
        callToActionView = (TextView) contentView.findViewById(R.id.ad_dl);
        coverView = (ImageView) contentView.findViewById(R.id.ad_image);
        shadowImage = (ImageView) contentView.findViewById(R.id.ad_image_shadow);

        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        coverView.setLayoutParams(layoutParams);
        // The shadow gets the same params object as the cover, so the two stay the same size.
        shadowImage.setLayoutParams(layoutParams);

        isInited = true;

        // facebook广告需要禁用默认的Logo
        if (this.ad != null && (this.ad.getAdChannelType() == 2 || this.ad.getAdChannelType() == 10)) {
            // As in the other card views, channel types 2 and 10 switch to the Facebook logo and
            // add AdChoices.
            View logoLayout = contentView.findViewById(R.id.outer_ad_left_logo);
            logoLayout.setVisibility(GONE);
            View facebookLogoLayout = contentView.findViewById(R.id.outer_ad_facebook_left_logo);
            facebookLogoLayout.setVisibility(VISIBLE);

            // 添加上Facebook的Ad Choice标贴
            AdChoicesView adChoicesView = new AdChoicesView(this.context, (com.facebook.ads.NativeAd) this.ad.getRealData(), true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These two rules align the AdChoices container with the top-right corner of the cover
            // inside the RelativeLayout container.
            lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.ad_image);
            lp.addRule(RelativeLayout.ALIGN_TOP, R.id.ad_image);
            FrameLayout choicesContainer = new FrameLayout(this.context);
            choicesContainer.setLayoutParams(lp);
            choicesContainer.addView(adChoicesView);
            RelativeLayout fl = (RelativeLayout) contentView.findViewById(R.id.ad_container);
            fl.addView(choicesContainer);
        }
    }

    @Override
    protected void initADCardView() {
        // initView must run first because every view used below is assigned there.
        initView();
        titleView.setText(nativeAd.getAdTitle());
        callToActionView.setText(nativeAd.getAdCallToAction());
        descView.setText(nativeAd.getAdBody());
        imageLoader.displayImage(nativeAd.getAdCoverImageUrl(), coverView, imageOptions);
        // The shadow loads the same cover URL, so it always shows the same picture as the cover.
        imageLoader.displayImage(nativeAd.getAdCoverImageUrl(), shadowImage, imageOptions);
        imageLoader.displayImage(nativeAd.getAdIconUrl(), iconView, iconOptions);
    }


}
