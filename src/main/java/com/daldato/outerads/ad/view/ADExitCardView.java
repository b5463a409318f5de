/*
 * Builds the exit card by inflating an exit layout and filling it with a native ad's title, call
 * to action, body, cover and icon. The constructor stores the ad and calls initADCardView.
 * initADCardView runs initView to inflate and size the views once, then binds the text and loads
 * both images through the base class's imageLoader. For ads whose channel type is 2 or 10,
 * initView swaps the default logo for the Facebook one and adds a Facebook AdChoicesView, built
 * from the ad's real data, at the right of the ad container.
 */
package com.daldato.outerads.ad.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.outerads.R;
import com.duapps.ad.base.LogHelper;
import com.duapps.ad.entity.strategy.NativeAd;
import com.facebook.ads.AdChoicesView;

/**
 * 大卡样式，用于退出
 */
public class ADExitCardView extends BaseCardView {
    private static final String TAG = ADExitCardView.class.getSimpleName();
    private View contentView;
    private int imageWidth;
    private NativeAd nativeAd;
    private int imageHeight;


    /**
     * The super constructor runs before nativeAd is assigned. nativeAd must be set before
     * initADCardView, which reads it and must not get null.
     */
    public ADExitCardView(Context context, NativeAd ad) {
        super(context, ad);
        nativeAd = ad;
        initADCardView();
    }

    /**
     * Clicks on this card are not handled here.
     */
    @Override
    protected void onViewClick(View v) {


    }

    @Override
    protected void initView() {
        // Keeps the layout from being inflated and the AdChoices view from being added twice when
        // initADCardView runs again.
        if (isInited) {
            return;
        }
        // The cover width is the screen width minus the outer margin and the padding on both
        // sides. For example, 1080 px with a 16 px margin and 12 px padding gives 1080 - 32 - 24 =
        // 1024. The height is then 1024 / 1.9, truncated to 538.
        imageWidth = context.getResources().getDisplayMetrics().widthPixels
                - context.getResources().getDimensionPixelSize(R.dimen.exit_card_magin_boundry) * 2
                - context.getResources().getDimensionPixelSize(R.dimen.exit_card_padding) * 2;
        imageHeight = (int) (imageWidth / 1.9);

        // Passing this as the root attaches the layout to this view, so lookups on this and on
        // contentView search the same tree.
        contentView = inflate(context, R.layout.ad_exit_card_layout, this);

        titleView = (TextView) contentView.findViewById(R.id.ad_title);
        descView = (TextView) findViewById(R.id.ad_desc);
        iconView = (ImageView) contentView.findViewById(R.id.ad_icon);
        callToActionView = (TextView) contentView.findViewById(R.id.tv_install);
        coverView = (ImageView) contentView.findViewById(R.id.ad_image);

        // The cover keeps its layout params object, with its size overwritten to the computed
        // values.
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        coverView.setLayoutParams(layoutParams);

        // isInited is set before the Facebook branch, so a failure inside that branch would not
        // cause a second inflate on the next call.
        isInited = true;

        // facebook广告需要禁用默认的Logo
        if (this.ad != null && (this.ad.getAdChannelType() == 2 || this.ad.getAdChannelType() == 10)) {
            // The cast below relies on getRealData returning a Facebook NativeAd for these channel
            // types.
            View logoLayout = contentView.findViewById(R.id.outer_ad_left_logo);
            logoLayout.setVisibility(GONE);
            View facebookLogoLayout = contentView.findViewById(R.id.outer_ad_facebook_left_logo);
            facebookLogoLayout.setVisibility(VISIBLE);

            // 添加上Facebook的Ad Choice标贴
            AdChoicesView adChoicesView = new AdChoicesView(this.context, (com.facebook.ads.NativeAd) this.ad.getRealData(), true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Gravity.RIGHT pins the AdChoices label to the right edge of the ad_container frame.
            lp.gravity = Gravity.RIGHT;
            FrameLayout choicesContainer = new FrameLayout(this.context);
            choicesContainer.setLayoutParams(lp);
            choicesContainer.addView(adChoicesView);
            FrameLayout fl = (FrameLayout) contentView.findViewById(R.id.ad_container);
            fl.addView(choicesContainer);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Asks for a redraw from any thread after the size changes.
        postInvalidate();
    }

    @Override
    protected void initADCardView() {
        // Binds text and images only after initView has created the views; calling it again
        // rebinds without inflating again.
        LogHelper.d(TAG, "initADCardView");
        initView();
        titleView.setText(nativeAd.getAdTitle());
        callToActionView.setText(nativeAd.getAdCallToAction());
        descView.setText(nativeAd.getAdBody());
        imageLoader.displayImage(nativeAd.getAdCoverImageUrl(), coverView, imageOptions);
        imageLoader.displayImage(nativeAd.getAdIconUrl(), iconView, iconOptions);
    }


}
