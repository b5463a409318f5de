/*
 * Builds the splash full-screen native ad card: a full-width cover at a 1.9:1 ratio, title, body,
 * icon, call-to-action and a close button. The constructor stores the ad and runs initADCardView,
 * which initializes the views once through initView and then fills the text and starts image
 * loads. Only then does it set cardType to SPLASHFULLSCREEN. When the inherited ad has channel
 * type 2 or 10, the plain left logo is hidden, its alternate is shown, and an AdChoicesView built
 * from the wrapped Facebook ad is added below it.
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
 * 开机广告卡片的布局
 */
public class ADSplashFullScreenCardView extends BaseCardView {

    /**
     * Assigned before initADCardView in the constructor, since that call reads every displayed
     * field from it.
     */
    private NativeAd nativeAd;
    private View contentView;

    private int imageWidth;
    private int imageHeight;
    private ImageView closeButton;


    public ADSplashFullScreenCardView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
        this.nativeAd = nativeAd;
        initADCardView();
        cardType = AdCardType.SPLASHFULLSCREEN;
    }

    @Override
    protected void initView() {
        if (isInited) {
            return;
        }
        // The placeholder, empty-URI and failure images all use the full-screen default icon.
        // Bitmaps decode as RGB_565 and are cached on disk but not in memory.
        iconOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.defualt_icon_fullscreen)
        .showImageForEmptyUri(R.drawable.defualt_icon_fullscreen)
        .showImageOnFail(R.drawable.defualt_icon_fullscreen)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .decodingOptions(new BitmapFactory.Options())
        .cacheInMemory(false)
        .cacheOnDisk(true).build();

        // No margins are subtracted, so the cover spans the screen; 720 px wide gives (int)(720 /
        // 1.9) = 378 px high.
        imageWidth = context.getResources().getDisplayMetrics().widthPixels;
        imageHeight = (int)(imageWidth / 1.9);
        contentView = inflate(context, R.layout.ad_splash_fullscreen_card_layout, this);
        titleView = (TextView) contentView.findViewById(R.id.ad_title);
        descView = (TextView) findViewById(R.id.ad_desc);
        iconView = (ImageView) contentView.findViewById(R.id.ad_icon);
        callToActionView = (TextView) contentView.findViewById(R.id.ad_dl);
        closeButton = (ImageView) contentView.findViewById(R.id.ad_close);
        coverView = (ImageView) contentView.findViewById(R.id.ad_image);
        ViewGroup.LayoutParams params = coverView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        coverView.setLayoutParams(params);
        isInited = true;
        // Facebook 渠道的广告显示 AdChoices 图标
        if (ad != null
                && (ad.getAdChannelType() == 2 || ad.getAdChannelType() == 10)) {
            View fbLeftLogoView = contentView.findViewById(R.id.splash_ad_left_logo);
            fbLeftLogoView.setVisibility(GONE);
            fbLeftLogoView = contentView.findViewById(R.id.splash_ad_facebook_left_logo);
            fbLeftLogoView.setVisibility(VISIBLE);
            // The cast assumes getRealData returns a Facebook NativeAd for channel types 2 and 10.
            AdChoicesView choicesView = new AdChoicesView(context, (com.facebook.ads.NativeAd) ad.getRealData(), true);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The holder is anchored at the parent's left edge, below the Facebook left logo just
            // made visible, with the facebook_ad_choice_margin_top offset. ad_container must be a
            // RelativeLayout for these rules to apply.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.splash_ad_facebook_left_logo);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.facebook_ad_choice_margin_top), 0, 0);
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(layoutParams);
            frameLayout.addView(choicesView);
            RelativeLayout rl = (RelativeLayout) contentView
                    .findViewById(R.id.ad_container);
            rl.addView(frameLayout);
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


    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Can be called any time after construction. If the layout has no ad_close view, the listener
     * is silently dropped.
     */
    public void setCloseViewOnClickListener(OnClickListener listener) {
        if(null != closeButton){
            closeButton.setOnClickListener(listener);
        }
    }
}
