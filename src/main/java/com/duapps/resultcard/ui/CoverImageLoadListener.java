package com.duapps.resultcard.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.duapps.scene.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts the loaded cover into the promo/ad card, or the default picture when loading fails.
 */
class CoverImageLoadListener extends SimpleImageLoadingListener {
    final NewResAdView cardView;

    CoverImageLoadListener(NewResAdView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (bitmap != null) {
            cardView.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cardView.coverView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        cardView.coverView.setImageResource(R.drawable.new_res_page_big_default);
    }
}
