/*
 * Draws one ad as a small row with icon, title, optional description and call-to-action text;
 * SwipeSmallAdCard uses it for each stacked entry. The constructor calls bindData, which inflates
 * the layout once through initView and then copies the ad's fields into the views.
 */
package com.daldato.lazyswipe.ad.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.duapps.ad.entity.strategy.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SwipeSmallAdCardView extends BaseCardView {
    private View adView;

    public SwipeSmallAdCardView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
        bindData();
    }

    @Override
    protected void initView() {
        // The flag keeps repeated bindData calls from inflating a second copy of the layout.
        if (!initialized) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // One placeholder covers loading, empty and failed icon URLs; bitmaps decode as
            // RGB_565 and are cached on disk only.
            iconOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.swipe_ad_card_icon_bg)
                    .showImageForEmptyUri(R.drawable.swipe_ad_card_icon_bg)
                    .showImageOnFail(R.drawable.swipe_ad_card_icon_bg)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .decodingOptions(o)
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .build();
            // With this card as root the layout is attached immediately, and the returned view is
            // the card itself.
            adView = inflate(context, R.layout.swipe_small_ad_card, this);
            iconView = (ImageView) adView.findViewById(R.id.ad_icon);
            titleView = (TextView) adView.findViewById(R.id.ad_title);
            descView = (TextView) adView.findViewById(R.id.ad_desc);
            actionView = (TextView) adView.findViewById(R.id.ad_call_to_action);
            initialized = true;
        }
    }

    @Override
    protected void bindData() {
        initView();
        // The image loader fills iconView asynchronously, so the text below is set before the icon
        // appears.
        imageLoader.displayImage(adData.getAdIconUrl(), iconView, iconOptions);

        titleView.setText(adData.getAdTitle());
        // A null or empty body hides the description; otherwise it is made visible again, which
        // matters when the same view is bound a second time.
        if (TextUtils.isEmpty(adData.getAdBody())) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descView.setText(adData.getAdBody());
        }
        actionView.setText(adData.getAdCallToAction());
    }

    @Override
    protected void onViewClick(View v) {

    }

}
