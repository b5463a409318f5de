/*
 * Builds the pop-up native ad card, which spans the full screen width and has a close button whose
 * listener callers attach through setCloseViewOnClickListener. The constructor runs
 * initADCardView, which runs initView once to inflate and size the views, then fills the text and
 * starts image loads from the inherited ad. The constructor sets cardType to POPUP only after
 * that. For channel types 2 and 10, the triangle label is swapped for the rectangular one and an
 * AdChoicesView is placed under it.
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
 * 弹出广告卡片的布局
 */
public class ADPopupCardView extends BaseCardView {

    private View contentView;

    private int imageWidth;
    private int imageHeight;
    private ImageView closeButton;

    public ADPopupCardView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
        initADCardView();
        // Assigned after initADCardView, so nothing run during view setup sees POPUP as the card
        // type.
        cardType = AdCardType.POPUP;
    }

    @Override
    protected void initView() {
        if (isInited) {
            return;
        }
        iconOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defualt_icon_fullscreen)

                .showImageForEmptyUri(R.drawable.defualt_icon_fullscreen)

                .showImageOnFail(R.drawable.defualt_icon_fullscreen)

                .bitmapConfig(Bitmap.Config.RGB_565)

                .decodingOptions(new BitmapFactory.Options()).cacheInMemory(false)

                .cacheOnDisk(true).build();

        // The cover is the whole screen width at a 1.9:1 ratio; for example, 1080 px wide gives
        // (int)(1080 / 1.9) = 568 px high.
        imageWidth = context.getResources().getDisplayMetrics().widthPixels;
        imageHeight = (int) (imageWidth / 1.9);
        contentView = inflate(context, R.layout.ad_popup_card_layout, this);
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
        // Facebook 渠道的广告显示 AdChoices 图标
        if (ad != null && (ad.getAdChannelType() == 2 || ad.getAdChannelType() == 10)) {
            contentView.findViewById(R.id.ad_label_triangle).setVisibility(GONE);
            contentView.findViewById(R.id.ad_label_rect).setVisibility(VISIBLE);
            AdChoicesView choicesView = new AdChoicesView(context, (com.facebook.ads.NativeAd) ad.getRealData(), true);
            // RelativeLayout rules put the AdChoices holder at the left edge below the rectangular
            // label, pushed down by the facebook_ad_choice_margin_top dimension. These rules only
            // apply because ad_container is cast to a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.ad_label_rect);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.facebook_ad_choice_margin_top), 0, 0);
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(layoutParams);
            frameLayout.addView(choicesView);
            RelativeLayout rl = (RelativeLayout) contentView.findViewById(R.id.ad_container);
            rl.addView(frameLayout);
        }
        // Set only after the AdChoices block, so an exception inside that block leaves the card
        // marked as not initialized.
        isInited = true;
    }


    @Override
    protected void initADCardView() {
        initView();
        // Reads the inherited ad field, which must be non-null here even though initView tolerates
        // a null ad.
        titleView.setText(ad.getAdTitle());
        callToActionView.setText(ad.getAdCallToAction());
        descView.setText(ad.getAdBody());

        imageLoader.displayImage(ad.getAdCoverImageUrl(), coverView, imageOptions);
        imageLoader.displayImage(ad.getAdIconUrl(), iconView, iconOptions);
    }

    @Override
    protected void registerAdView(View view) {

    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * The button is looked up in initView, which the constructor has already run, so the null
     * check only matters if the layout has no ad_close view.
     */
    public void setCloseViewOnClickListener(OnClickListener listener) {
        if (null != closeButton) {
            closeButton.setOnClickListener(listener);
        }
    }
}
