/*
 * Builds the trigger native ad card, whose call-to-action button gets a rounded GradientDrawable
 * background. Its colours come from the TriggerButtonStyle held by OuterAdManager, or from default
 * resources when none is set. The constructor stores the ad and runs initADCardView, which
 * initializes the views once through initView, then fills the text and starts the cover and icon
 * loads. Channel types 2 and 10 swap the card label for its alternate and add an AdChoicesView at
 * the right of ad_container.
 */
package com.daldato.outerads.ad.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.outerads.OuterAdManager;
import com.daldato.outerads.R;
import com.daldato.outerads.ad.style.TriggerButtonStyle;
import com.duapps.ad.base.LogHelper;
import com.duapps.ad.entity.strategy.NativeAd;
import com.facebook.ads.AdChoicesView;

/**
 * 触发广告卡片的布局
 */
public class ADTriggerCardView extends BaseCardView {

    private static final String TAG = ADTriggerCardView.class.getSimpleName();
    /**
     * Set before initADCardView runs, because every text and image URL shown comes from it.
     */
    private NativeAd nativeAd;
    private View contentView;

    private int imageWidth;
    private int imageHeight;


    public ADTriggerCardView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
        this.nativeAd = nativeAd;
        initADCardView();
    }

    @Override
    protected void initView() {
        if (isInited) {
            return;
        }

        // Cover width subtracts two exit-card margins and two paddings from the screen width, and
        // the height keeps a 1.9:1 ratio. With a 1080 px screen, 24 px margins and 12 px paddings,
        // 1080 - 48 - 24 = 1008, and (int)(1008 / 1.9) = 530.
        imageWidth = context.getResources().getDisplayMetrics().widthPixels
                - 2 * context.getResources().getDimensionPixelSize(R.dimen.exit_card_magin_boundry)
                - 2 * context.getResources().getDimensionPixelSize(R.dimen.exit_card_padding);
        imageHeight = (int) (imageWidth / 1.9);
        contentView = inflate(context, R.layout.ad_trigger_ad_card_layout, this);
        titleView = (TextView) contentView.findViewById(R.id.ad_title);
        descView = (TextView) findViewById(R.id.ad_desc);
        iconView = (ImageView) contentView.findViewById(R.id.ad_icon);
        callToActionView = (TextView) contentView.findViewById(R.id.tv_install);
        // The style's getters return resource ids, resolved here through getColor and
        // getDimensionPixelOffset, so a style must reference existing color and dimen resources.
        TriggerButtonStyle callToAction = OuterAdManager.getInstance().getTriggerButtonStyle();
        GradientDrawable drawable = new GradientDrawable();
        if (callToAction != null) {
            drawable.setColor(getResources().getColor(callToAction.getBackgroundColor()));
            drawable.setCornerRadius(getResources().getDimensionPixelOffset(callToAction.getCornerRadius()));
            callToActionView.setTextColor(context.getResources().getColor(callToAction.getTextColor()));
        } else {
            drawable.setColor(getResources().getColor(R.color.ad_trigger_btn_color_default));
            drawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.trigger_btn_radius_default));
            callToActionView.setTextColor(context.getResources().getColor(R.color.ad_trigger_btn_text_color_default));
        }
        // View.setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            callToActionView.setBackgroundDrawable(drawable);
        } else {
            callToActionView.setBackground(drawable);
        }

        coverView = (ImageView) contentView.findViewById(R.id.ad_image);
        ViewGroup.LayoutParams params = coverView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        coverView.setLayoutParams(params);
        isInited = true;

        // Facebook 渠道的广告显示 AdChoices 图标
        if (ad != null && (ad.getAdChannelType() == 2 || ad.getAdChannelType() == 10)) {
            View label = contentView.findViewById(R.id.ad_trigger_label);
            label.setVisibility(GONE);
            label = contentView.findViewById(R.id.ad_trigger_fb_label);
            label.setVisibility(VISIBLE);
            FrameLayout container = (FrameLayout) contentView.findViewById(R.id.ad_container);
            // The cast requires getRealData to return a Facebook NativeAd for these two channel
            // types.
            AdChoicesView choicesView = new AdChoicesView(context, (com.facebook.ads.NativeAd) ad.getRealData(), true);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT;
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(layoutParams);
            frameLayout.addView(choicesView);
            container.addView(frameLayout);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Requests a redraw after every size change. It is posted, so it can also be called off
        // the UI thread.
        postInvalidate();
    }

    @Override
    protected void initADCardView() {
        LogHelper.d(TAG, "initADCardView");
        initView();
        titleView.setText(nativeAd.getAdTitle());
        callToActionView.setText(nativeAd.getAdCallToAction());
        descView.setText(nativeAd.getAdBody());

        // No iconOptions is built in this class, so the icon load uses whatever the inherited
        // field holds.
        imageLoader.displayImage(nativeAd.getAdCoverImageUrl(), coverView, imageOptions);
        imageLoader.displayImage(nativeAd.getAdIconUrl(), iconView, iconOptions);
    }

    @Override
    protected void registerAdView(View view) {

    }


}
