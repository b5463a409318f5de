/*
 * Passes animator events to the layer's own listener, and on start first captures the layer's
 * snapshot if it has none.
 */
package com.baidu.simeji.inputview.shimmer;

import android.animation.Animator;
import android.graphics.BitmapShader;
import android.graphics.Shader;

class ShimmerLayerListener implements android.animation.Animator.AnimatorListener {

    final ShimmerLayer layer;

    ShimmerLayerListener(ShimmerLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Captured only when missing, so repeated starts reuse the snapshot until stop clears it.
        if (layer.cache == null) {
            layer.cache = layer.captureBitmap();

            // A failed capture leaves shader unset, and drawShimmer skips while cache is null.
            if (layer.cache != null) {
                layer.shader = new BitmapShader(layer.cache,
                        Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
        }

        if (layer.listener != null) {
            layer.listener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (layer.listener != null) {
            layer.listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (layer.listener != null) {
            layer.listener.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (layer.listener != null) {
            layer.listener.onAnimationRepeat(animation);
        }
    }
}
