package com.baidu.simeji.theme.drawable.animators;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.simeji.common.util.MainThreadHandler;

/**
 * Target of one instance's keyframe animators: the animators set its properties by name (x, y,
 * translationX, translationY, scale, scaleX, scaleY, rotation, alpha) and it draws the shared
 * bitmap with them. x and y are fractions of the drawable's bounds where the bitmap's centre sits;
 * translations are in pixels; a float alpha is 0-1 and an int alpha 0-255. Public because the
 * animators reach the setters by reflection.
 */
public class AnimatorProxy {
    /**
     * Told to redraw after each property change; the owning BitmapAnimatorDrawable.
     */
    final Drawable.Callback mCallback;

    private final BitmapAnimatorDrawable owner;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Runnable invalidateTask = new InvalidateRunnable(this);
    private Animator animator;

    private float x = 0.5f;
    private float y = 0.5f;
    private float translationX;
    private float translationY;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float rotation;

    AnimatorProxy(BitmapAnimatorDrawable owner, Bitmap bitmap) {
        this.owner = owner;
        this.mCallback = owner;
    }

    void setAnimator(Animator animator) {
        this.animator = animator;
    }

    void cancelAnimator() {
        MainThreadHandler.cancel(invalidateTask);
        if (animator != null) {
            Animator a = animator;
            animator = null;
            a.cancel();
        }
    }

    void draw(Canvas canvas, Bitmap bitmap) {
        Rect bounds = owner.getBounds();
        canvas.save();
        canvas.translate(bounds.left + bounds.width() * x + translationX,
                bounds.top + bounds.height() * y + translationY);
        canvas.rotate(rotation);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
        canvas.restore();
    }

    /**
     * Coalesces the redraws of one animation frame into one.
     */
    private void changed() {
        MainThreadHandler.cancel(invalidateTask);
        MainThreadHandler.getInstance().post(invalidateTask);
    }

    public void setX(float x) {
        this.x = x;
        changed();
    }

    public void setY(float y) {
        this.y = y;
        changed();
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        changed();
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        changed();
    }

    public void setScale(float scale) {
        this.scaleX = scale;
        this.scaleY = scale;
        changed();
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        changed();
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        changed();
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        changed();
    }

    public void setAlpha(float alpha) {
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
        changed();
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        changed();
    }
}
