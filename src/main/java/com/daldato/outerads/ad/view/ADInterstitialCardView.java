/*
 * Builds the interstitial card, which shows a native ad with a cover, icon, title, body, call to
 * action and a close button. The constructor passes the ad to the base class, and initADCardView
 * reads it from the base class's ad field. initView inflates the layout once, sizes the cover to
 * the screen width, and for ads whose channel type is 2 or 10 swaps the triangle label for a
 * rectangular one and adds a Facebook AdChoicesView below it. The host sets the close button's
 * behaviour through setCloseViewOnClickListener.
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
 * 插屏广告布局
 */
public class ADInterstitialCardView extends BaseCardView {

    private View contentView;
    /**
     * Stays null until initView has run, and also if the layout lacks the ad_close view.
     */
    private ImageView closeButton;
    private int imageHeight;
    private int imageWidth;

    public ADInterstitialCardView(Context context, NativeAd nativeAd) {
        // cardType is assigned after initADCardView, so it is not yet INTERSTITIAL while the views
        // are built and bound.
        super(context, nativeAd);
        initADCardView();
        cardType = AdCardType.INTERSTITIAL;
    }

    @Override
    protected void initView() {
        // Keeps the layout from being inflated and the AdChoices view from being added twice when
        // initADCardView runs again.
        if (isInited) return;

        // 初始化DisplayImageOptions对象
        iconOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defualt_icon_fullscreen)
                .showImageForEmptyUri(R.drawable.defualt_icon_fullscreen)
                .showImageOnFail(R.drawable.defualt_icon_fullscreen)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();

        // The cover spans the screen width; 1080 px gives a height of 568 px after truncation.
        imageWidth = context.getResources().getDisplayMetrics().widthPixels;
        imageHeight = (int) (imageWidth / 1.9);

        contentView = inflate(context, R.layout.ad_interstitial_card_layout, this);

        titleView = (TextView) contentView.findViewById(R.id.ad_title);
        descView = (TextView) findViewById(R.id.ad_desc);
        iconView = (ImageView) contentView.findViewById(R.id.ad_icon);
        callToActionView = (TextView) contentView.findViewById(R.id.ad_dl);
        closeButton = (ImageView) contentView.findViewById(R.id.ad_close);
        coverView = (ImageView) contentView.findViewById(R.id.ad_image);
        // The cover keeps its layout params object, with its size overwritten to the computed
        // values.
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        coverView.setLayoutParams(layoutParams);

        // The cast below relies on getRealData returning a Facebook NativeAd for these channel
        // types.
        if (this.ad != null && (this.ad.getAdChannelType() == 2 || this.ad.getAdChannelType() == 10)) {
            View triangleLogo = contentView.findViewById(R.id.ad_label_triangle);
            triangleLogo.setVisibility(GONE);
            View rectLogo = contentView.findViewById(R.id.ad_label_rect);
            rectLogo.setVisibility(VISIBLE);

            // 添加上Facebook的Ad Choice标贴
            AdChoicesView adChoicesView = new AdChoicesView(this.context, (com.facebook.ads.NativeAd) this.ad.getRealData(), true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Places the AdChoices container at the left edge, directly below the rectangular
            // label, offset down by the facebook_ad_choice_margin_top dimension.
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.BELOW, R.id.ad_label_rect);
            lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.facebook_ad_choice_margin_top), 0, 0);
            FrameLayout choicesContainer = new FrameLayout(this.context);
            choicesContainer.setLayoutParams(lp);
            choicesContainer.addView(adChoicesView);

            RelativeLayout fl = (RelativeLayout) contentView.findViewById(R.id.ad_container);
            fl.addView(choicesContainer);
        }

        // isInited is set only after the optional AdChoices setup has finished.
        isInited = true;
    }

    @Override
    protected void initADCardView() {
        initView();

        // Reads the ad from the base class's field, since this class keeps no copy of its own.
        titleView.setText(ad.getAdTitle());
        callToActionView.setText(ad.getAdCallToAction());
        descView.setText(ad.getAdBody());
        imageLoader.displayImage(ad.getAdCoverImageUrl(), coverView, imageOptions);
        imageLoader.displayImage(ad.getAdIconUrl(), iconView, iconOptions);
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    public void onRefresh() {
        // Only delegates to the base refresh.
        super.onRefresh();
    }

    /**
     * closeButton is looked up in initView. If the layout has no ad_close view, the listener is
     * ignored.
     */
    public void setCloseViewOnClickListener(OnClickListener listener) {
        if (closeButton != null) {
            closeButton.setOnClickListener(listener);
        }
    }
}
