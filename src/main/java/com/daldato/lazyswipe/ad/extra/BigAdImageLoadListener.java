package com.daldato.lazyswipe.ad.extra;

import android.view.View;

import com.duapps.ad.base.LogHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Cover image load of a SwipeBigAdCard.
 */
class BigAdImageLoadListener extends SimpleImageLoadingListener {
    final SwipeBigAdCard card;

    BigAdImageLoadListener(SwipeBigAdCard card) {
        this.card = card;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        LogHelper.d("SwipeBigAdCard", "cover failed: " + imageUri);
    }
}
