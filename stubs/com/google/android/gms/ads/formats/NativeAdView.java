// Stand-in for the Google Mobile Ads native ad view, not the real SDK.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an ad's views; once an ad is set, the impression is counted and a tap on any of the
 * registered asset views is the ad's click.
 */
public class NativeAdView extends FrameLayout {
    private final List<View> assetViews = new ArrayList<>();
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void registerAsset(View view) {
        if (view != null && !assetViews.contains(view)) {
            assetViews.add(view);
            if (nativeAd != null) {
                listen(view);
            }
        }
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        for (View view : assetViews) {
            if (ad == null) {
                view.setOnClickListener(null);
            } else {
                listen(view);
            }
        }
        if (ad != null) {
            ad.recordImpression();
        }
    }

    private void listen(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (nativeAd != null) {
                    nativeAd.performClick(getContext());
                }
            }
        });
    }
}
