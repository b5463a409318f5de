/*
 * Receives the image loader's result for GridPopActivity's big image and writes straight to its
 * package-private bigImage field, since the load is started without a target view. A delivered
 * bitmap is shown as is. A null bitmap or a failed load both show the default banner drawable,
 * centered without scaling.
 */
package com.dl.shell.grid.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dl.shell.scenerydispatcher.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PopImageListener extends SimpleImageLoadingListener {
    final GridPopActivity popActivity;

    PopImageListener(GridPopActivity activity) {
        this.popActivity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // A completed load with a null bitmap gets the same fallback as onLoadingFailed.
        if (loadedImage != null) {
            popActivity.bigImage.setImageBitmap(loadedImage);
        } else {
            popActivity.bigImage.setScaleType(ImageView.ScaleType.CENTER);
            popActivity.bigImage.setImageResource(R.drawable.shell_banner_style1_default_image);
        }

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        //显示 默认图
        popActivity.bigImage.setScaleType(ImageView.ScaleType.CENTER);
        popActivity.bigImage.setImageResource(R.drawable.shell_banner_style1_default_image);
    }
}
