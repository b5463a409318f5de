/*
 * Handles image-loader callbacks for the main image of an ad view. On failure it shows a bundled
 * default drawable. On success it resizes the image view so the bitmap fills a 174dp-tall slot at
 * its own aspect ratio. The start and cancel callbacks do nothing.
 */
package com.duapps.resultcard.ui;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duapps.ad.base.LogHelper;
import com.duapps.ad.base.Utils;
import com.duapps.scene.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AdmobImageLoadListener implements ImageLoadingListener {
    /**
     * The view whose adImageView is updated from each callback.
     */
    final InnerSingleAdAdmobView adView;

    AdmobImageLoadListener(InnerSingleAdAdmobView adView) {
        this.adView = adView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        LogHelper.d("getIconUrl==", "55" + failReason.getType() + ";");
        // The fallback drawable is fit-centered, so it keeps its proportions inside whatever size
        // the view already has.
        adView.adImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        adView.adImageView.setImageResource(R.drawable.new_res_page_big_default);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bm) {
        // A null bitmap leaves the view exactly as it was.
        if (bm != null) {
            // Scale the width so the image keeps its aspect ratio at a height of 174dp
            int imgWidth = bm.getWidth() * Utils.dip2px(adView.getContext(), 174f) / bm.getHeight();
            // Example: an 800x400 bitmap at density 2 gives dip2px(174) = 348, so the width is
            // 800*348/400 = 696px. The view is that wide, fills the parent's height, and is
            // centered horizontally.
            adView.adImageView.setLayoutParams(new FrameLayout.LayoutParams(imgWidth, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
            adView.adImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            adView.adImageView.setImageBitmap(bm);
        }
    }

}
