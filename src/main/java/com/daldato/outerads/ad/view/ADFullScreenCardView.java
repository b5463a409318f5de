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
import com.daldato.outerads.ad.strategy.AdStrategyType;
import com.duapps.ad.entity.strategy.NativeAd;
import com.f.a.b.f_2;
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
        // bindData, which reads it.
        super(context, ad);
        nativeAd = ad;
        strategyType = AdStrategyType.FULLSCREEN;
        bindData();
    }

    @Override
    protected void onViewClick(View v) {


    }

    @Override
    protected void initViews() {
        if (initialized) {
            return;
        }
        // Replaces the base icon options with the full-screen default icon in all three
        // placeholder slots and RGB_565 decoding, which uses 2 bytes per pixel.
        iconOptions = new f_2()
                .a(R.drawable.defualt_icon_fullscreen)
                .b(R.drawable.defualt_icon_fullscreen)
                .c(R.drawable.defualt_icon_fullscreen)
                .a(Bitmap.Config.RGB_565)
                .a(new BitmapFactory.Options())
                .a(false)
                .b(true)
                .a();
        // Full screen width at 1.9:1. For example, 1080 px wide gives 568 px high (1080 / 1.9 =
        // 568.4, truncated).
        imageWidth = context.getResources().getDisplayMetrics().widthPixels;
        imageHeight = (int) (imageWidth / 1.9);

        contentView = inflate(context, R.layout.ad_fullscreen_card_layout, this);

        titleView = (TextView) contentView.findViewById(R.id.ad_title);
        descView = (TextView) findViewById(R.id.ad_desc);
        iconView = (ImageView) contentView.findViewById(R.id.ad_icon);
        actionView = (TextView) contentView.findViewById(R.id.ad_dl);
        imageView = (ImageView) contentView.findViewById(R.id.ad_image);
        shadowImage = (ImageView) contentView.findViewById(R.id.ad_image_shadow);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        imageView.setLayoutParams(layoutParams);
        // The shadow shares the same LayoutParams object, so the shadow and the cover always get
        // the same size.
        shadowImage.setLayoutParams(layoutParams);

        initialized = true;

        // facebook广告需要禁用默认的Logo
        if (this.ad != null && (this.ad.getAdChannelType() == 2 || this.ad.getAdChannelType() == 10)) {
            View logoLayout = contentView.findViewById(R.id.outer_ad_left_logo);
            logoLayout.setVisibility(GONE);
            View facebookLogoLayout = contentView.findViewById(R.id.outer_ad_facebook_left_logo);
            facebookLogoLayout.setVisibility(VISIBLE);

            // 添加上Facebook的Ad Choice标贴
            AdChoicesView adChoicesView = new AdChoicesView(this.context, (com.facebook.ads.NativeAd) this.ad.getRealData(), true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Anchors AdChoices to the top-right corner of the cover image. ad_container must be a
            // RelativeLayout for these rules to apply.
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
    protected void bindData() {
        initViews();
        titleView.setText(nativeAd.getAdTitle());
        actionView.setText(nativeAd.getAdCallToAction());
        descView.setText(nativeAd.getAdBody());
        imageLoader.a(nativeAd.getAdCoverImageUrl(), imageView, imageOptions);
        // The same cover URL is loaded into the shadow view as well as the main image.
        imageLoader.a(nativeAd.getAdCoverImageUrl(), shadowImage, imageOptions);
        imageLoader.a(nativeAd.getAdIconUrl(), iconView, iconOptions);
    }


}
