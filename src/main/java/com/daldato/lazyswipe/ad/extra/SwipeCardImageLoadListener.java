package com.daldato.lazyswipe.ad.extra;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Cover image load of a SwipeCardView; notes when the cover arrived.
 */
class SwipeCardImageLoadListener extends SimpleImageLoadingListener {
    final SwipeCardView card;

    SwipeCardImageLoadListener(SwipeCardView card) {
        this.card = card;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        card.loadTimeMillis = System.currentTimeMillis();
    }
}
