package com.baidu.simeji.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws an icon in the color its state list gives for the current state, so one white or black
 * icon follows the theme and shows pressed and selected states. The icon's own alpha is kept.
 */
public class TintedDrawable extends Drawable implements Drawable.Callback {
    private final Drawable drawable;
    private final ColorStateList colors;
    private int currentColor;

    public TintedDrawable(Drawable drawable, ColorStateList colors) {
        // mutate so the filter does not reach other users of the same resource
        this.drawable = drawable.mutate();
        this.colors = colors;
        this.drawable.setCallback(this);
        applyColor(getState());
    }

    /**
     * Returns whether the color changed, which asks the view to redraw.
     */
    private boolean applyColor(int[] state) {
        int color = colors.getColorForState(state, colors.getDefaultColor());
        if (color != currentColor || drawable.getColorFilter() == null) {
            currentColor = color;
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            return true;
        }
        return false;
    }

    @Override
    public boolean isStateful() {
        return colors.isStateful() || drawable.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean changed = drawable.setState(state);
        return applyColor(state) || changed;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    /**
     * A filter set from outside (e.g. ImageView.setColorFilter) replaces the tint until a state change
     * picks another color; null puts the tint back.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (colorFilter == null) {
            drawable.setColorFilter(new PorterDuffColorFilter(currentColor, PorterDuff.Mode.SRC_IN));
        } else {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
