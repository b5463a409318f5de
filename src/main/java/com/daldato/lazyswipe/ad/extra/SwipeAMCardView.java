package com.daldato.lazyswipe.ad.extra;

import android.content.Context;

import com.duapps.ad.entity.strategy.NativeAd;

/**
 * Card for AdMob ads (channel types 4 and 13), shown as a banner card.
 */
public class SwipeAMCardView extends SwipeBannerCardView {
    public SwipeAMCardView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }
}
