/*
 * Renders one ad as a banner row with icon, title, optional description and call-to-action text.
 * The constructor calls bindData, which inflates the layout once through initView and then fills
 * the views from adData. CardFactory picks this class for banner requests whose channel type has
 * no dedicated view.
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

public class SwipeBannerCardView extends BaseCardView {
    private View adView;

    public SwipeBannerCardView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
        bindData();
    }

    @Override
    protected void initView() {
        // The initialized flag lets repeated bindData calls reuse the inflated views instead of
        // inflating the layout again.
        if (!initialized) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Icons use one placeholder for loading, empty and failed URLs, decode as RGB_565, and
            // are cached on disk only.
            iconOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.swipe_ad_card_icon_bg)
                    .showImageForEmptyUri(R.drawable.swipe_ad_card_icon_bg)
                    .showImageOnFail(R.drawable.swipe_ad_card_icon_bg)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .decodingOptions(o)
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .build();
            // Inflating with this card as root attaches the layout immediately, and the returned
            // view is the card itself.
            adView = inflate(context, R.layout.swipe_banner_ad_card, this);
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
        imageLoader.displayImage(adData.getAdIconUrl(), iconView, iconOptions);

        titleView.setText(adData.getAdTitle());

        // A null or empty body hides the description, so the row collapses instead of showing a
        // blank line.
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
