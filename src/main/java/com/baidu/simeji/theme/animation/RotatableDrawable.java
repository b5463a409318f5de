package com.baidu.simeji.theme.animation;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Shows one of its frames, picked by index; ThemeRotateListener moves the index with the phone's
 * tilt, so the picture turns as the phone does.
 */
public class RotatableDrawable extends Drawable {
    private final Drawable[] frames;

    /**
     * The frame shown now, 0 to getSteps() - 1. DynamicFeatureController reads it to resume the
     * tilt from the frame already shown.
     */
    public int currentIndex;

    public RotatableDrawable(Drawable[] frames) {
        this.frames = frames;
        currentIndex = frames.length / 2;
    }

    public int getSteps() {
        return frames.length;
    }

    /**
     * Out-of-range indexes are clamped to the first or last frame.
     */
    public void setIndex(int index) {
        index = Math.max(0, Math.min(frames.length - 1, index));
        if (index != currentIndex) {
            currentIndex = index;
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        for (Drawable frame : frames) {
            frame.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (frames.length > 0) {
            frames[currentIndex].draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        for (Drawable frame : frames) {
            frame.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable frame : frames) {
            frame.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return frames.length > 0 ? frames[currentIndex].getOpacity() : PixelFormat.TRANSPARENT;
    }
}
