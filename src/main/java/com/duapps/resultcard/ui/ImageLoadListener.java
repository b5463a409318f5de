package com.duapps.resultcard.ui;

import android.view.View;

import com.duapps.scene.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts the default picture into the AdMob card's cover when its image fails to load.
 */
class ImageLoadListener extends SimpleImageLoadingListener {
    final NewResAMAdView cardView;

    ImageLoadListener(NewResAMAdView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        cardView.coverView.setImageResource(R.drawable.new_res_page_big_default);
    }
}
