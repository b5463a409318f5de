/*
 * Overlays a moving gradient on a bitmap snapshot of a view. start sets up a fresh ShimmerBuilder
 * with a ShimmerLayerListener, applies the colours and starts the gradient, and then asks the
 * builder to animate the view. When the animation starts, the listener captures the snapshot and
 * wraps it in a BitmapShader. drawShimmer mixes that shader with the gradient in OVERLAY mode and
 * fills the canvas with the result. stop cancels the animation and drops the snapshot, so the next
 * start captures a new one.
 */
package com.baidu.simeji.inputview.shimmer;

import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;

public class ShimmerLayer<V extends View & Shimmerable> implements Shimmerable {
    private final Paint paint = new Paint();
    private final Paint overlayPaint = new Paint();
    private final ShimmerGradient drawer;
    private V view;

    Bitmap cache;
    BitmapShader shader;

    /**
     * Caller's listener; every animator event reaches it through ShimmerLayerListener.
     */
    AnimatorListenerAdapter listener;

    private ShimmerBuilder animator;

    private boolean stopped;

    public ShimmerLayer(V view, AnimatorListenerAdapter listener) {
        this.view = view;
        this.listener = listener;
        this.drawer = new ShimmerGradient(view, paint, null);
    }

    public void startShimmer() {
        drawer.start();
    }

    public void drawShimmer(Canvas canvas) {
        // Nothing is drawn after stop or before a snapshot has been captured.
        if (stopped || cache == null) {
            return;
        }

        drawer.updateTranslation();
        

        final Shader after = paint.getShader();
        // A new ComposeShader is built for every frame from the snapshot and the current gradient
        // shader.
        final ComposeShader composeShader = new ComposeShader(
                shader, after, PorterDuff.Mode.OVERLAY
        );
        overlayPaint.setShader(composeShader);


        canvas.drawPaint(overlayPaint);
    }

    /**
     * Walks the whole view tree. The set records which views had their cache off, so the disable
     * pass turns off only those. Destroying the cache in both passes forces a fresh render and
     * then frees it.
     */
    private void setCacheEnabled(View v, HashSet<View> drawCacheWasEnabled, boolean enabled) {
        if (enabled) {
            if (!v.isDrawingCacheEnabled()) {
                drawCacheWasEnabled.add(v);
                v.setDrawingCacheEnabled(true);
            }
            v.destroyDrawingCache();
        } else {
            if (drawCacheWasEnabled.contains(v)) {
                v.setDrawingCacheEnabled(false);
            }
            v.destroyDrawingCache();
        }

        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)v;

            final int count = group.getChildCount();
            for (int index = 0; index < count; index++) {
                setCacheEnabled(group.getChildAt(index), drawCacheWasEnabled, enabled);
            }
        }
    }

    final Bitmap captureBitmap() {
        HashSet<View> drawCacheWasEnabled = new HashSet<>();
        setCacheEnabled(view, drawCacheWasEnabled, true);

        // The drawing cache can be null, for example for a zero-sized view; cache then stays null
        // and drawShimmer draws nothing.
        Bitmap bitmap =  view.getDrawingCache();

        if (bitmap != null) {
            // Taken before the disable pass below destroys the drawing cache.
            bitmap = Bitmap.createBitmap(bitmap);
        }

        setCacheEnabled(view, drawCacheWasEnabled, false);

        return bitmap;
    }

    public void start(long duration, int repeatCount, int color, int endColor, long startDelay) {
        // Any previous sweep is cancelled first, so only one builder drives this layer.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        animator = new ShimmerBuilder();
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setStartDelay(startDelay);
        animator.setListener(new ShimmerLayerListener(this));


        // The colours are set before drawer.start so the gradient is built with them.
        drawer.setStartColor(color);
        drawer.setEndColor(endColor);
        drawer.start();

        stopped = false;
        if (!animator.isRunning()) {
            // The builder asks the view itself, not this layer, whether it is shimmering, to
            // decide between waiting for setup and starting now.
            animator.start(view);
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }

        // Clearing the cache makes the next animation start capture a new snapshot.
        cache = null;
        shader = null;
        animator = null;

        stopped = true;
    }

    public float getTranslation() {
        return drawer.getTranslation();
    }

    public void setTranslation(float value) {
        drawer.setTranslation(value);
    }

    @Override
    public void setShimmering(boolean value) {
        // Turns gradient drawing on or off; updateTranslation removes the shader when off.
        drawer.setEnabled(value);
    }

    @Override
    public boolean isShimmering() {
        return drawer.isStarted();
    }

    @Override
    public void setAnimationSetupCallback(SetupCallback callback) {
        drawer.setSetupCallback(callback);
    }

    public int getStartColor() {
        return drawer.getStartColor();
    }

    public void setStartColor(int startColor) {
        drawer.setStartColor(startColor);
    }

    public int getEndColor() {
        return drawer.getEndColor();
    }

    public void setEndColor(int endColor) {
        drawer.setEndColor(endColor);
    }
}
