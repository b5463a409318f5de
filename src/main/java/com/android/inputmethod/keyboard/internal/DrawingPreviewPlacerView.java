/*
 * Transparent overlay that draws two kinds of content: registered PreviewDrawer objects, drawn on
 * a canvas translated to the keyboard view's origin, and loose Drawables, drawn in the overlay's
 * own coordinates. Previews are placed using the origin and window offset captured by the last
 * setKeyboardViewGeometry call. Loose drawables take this view as their callback, so their
 * invalidation and scheduling requests redraw the whole overlay.
 */
package com.android.inputmethod.keyboard.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.inputmethod.latin.utils.CoordinateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DrawingPreviewPlacerView extends FrameLayout {
    private final List<Drawable> drawables;
    private final int[] keyboardGeometry;
    private final int[] keyboardLocation;
    private final ArrayList<PreviewDrawer> previewDrawers;
    private final int[] windowLocation;

    public DrawingPreviewPlacerView(Context context, AttributeSet attr) {
        super(context, attr);
        this.windowLocation = new int[2];
        this.keyboardLocation = new int[2];
        this.keyboardGeometry = CoordinateUtils.newInstance();
        this.previewDrawers = new ArrayList<>();
        // Copy-on-write so onDraw can iterate while drawables are added or removed.
        this.drawables = new CopyOnWriteArrayList<>();
        // FrameLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
        // Layer type 0 is LAYER_TYPE_NONE, so no offscreen layer is used.
        setLayerType(0, null);
    }

    public void addPreviewDrawer(PreviewDrawer previewDrawer) {
        // Adding the same drawer twice is ignored, so each is drawn and dismissed once per pass.
        if (this.previewDrawers.indexOf(previewDrawer) < 0) {
            this.previewDrawers.add(previewDrawer);
        }
    }

    public void setKeyboardViewGeometry(int[] originCoords, int width, int height) {
        CoordinateUtils.copy(this.keyboardGeometry, originCoords);
        // The window location captured here is subtracted from the origin's y in onDraw.
        getLocationInWindow(this.windowLocation);
        int count = this.previewDrawers.size();
        for (int i = 0; i < count; i++) {
            this.previewDrawers.get(i).updateGeometry(originCoords, width, height);
        }
    }

    public void cancelAllPreviews() {
        int count = this.previewDrawers.size();
        for (int i = 0; i < count; i++) {
            this.previewDrawers.get(i).dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAllPreviews();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return this.drawables.contains(who) || super.verifyDrawable(who);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        super.scheduleDrawable(who, what, when);
        if (this.drawables.contains(who)) {
            postInvalidate();
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The view's own drawables redraw the whole view rather than only their bounds.
        if (this.drawables.contains(who)) {
            invalidate();
        } else {
            super.invalidateDrawable(who);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int previewX = CoordinateUtils.getX(this.keyboardGeometry);
        // Example: origin (0, 500) with the overlay at window y 200 translates the canvas by (0,
        // 300).
        int previewY = CoordinateUtils.getY(this.keyboardGeometry) - this.windowLocation[1];
        canvas.translate(previewX, previewY);
        int count = this.previewDrawers.size();
        for (int i = 0; i < count; i++) {
            this.previewDrawers.get(i).drawPreview(canvas);
        }
        // The translation is undone before the loose drawables, which keep overlay coordinates.
        canvas.translate(-previewX, -previewY);
        for (Drawable drawable : this.drawables) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new LayoutParams(-2, -2);
    }

    @UiThread
    public void addDrawable(@Nullable Drawable dr) {
        if (dr != null) {
            // Making this view the callback routes the drawable's invalidate and schedule calls to
            // the overrides above.
            dr.setCallback(this);
            this.drawables.add(dr);
            invalidate();
        }
    }

    @UiThread
    public void removeDrawable(@Nullable Drawable dr) {
        if (dr != null) {
            this.drawables.remove(dr);
            invalidate();
        }
    }
}
