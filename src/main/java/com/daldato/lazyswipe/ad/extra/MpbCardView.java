package com.daldato.lazyswipe.ad.extra;

import android.content.Context;

import com.duapps.ad.entity.strategy.NativeAd;

/**
 * Card for ads of channel type 9, shown as a banner card.
 */
public class MpbCardView extends SwipeBannerCardView {
    public MpbCardView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }
}
