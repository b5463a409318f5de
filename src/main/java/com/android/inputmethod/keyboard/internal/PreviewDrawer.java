/*
 * Base for previews drawn by a DrawingPreviewPlacerView: attachTo registers the drawer, and
 * subclasses can check isVisibleNow, which needs both setEnabled(true) and a geometry update with
 * positive width and height.
 */
package com.android.inputmethod.keyboard.internal;

import android.graphics.Canvas;
import android.view.View;

public abstract class PreviewDrawer {
    private boolean enabled;
    private boolean geometryValid;
    private View placerView;

    public abstract void drawPreview(Canvas canvas);

    public abstract void dismiss();

    public void attachTo(DrawingPreviewPlacerView placerView) {
        this.placerView = placerView;
        placerView.addPreviewDrawer(this);
    }

    protected void invalidateView() {
        if (this.placerView != null) {
            // No-op until attachTo has set the placer view.
            this.placerView.invalidate();
        }
    }

    protected final boolean isVisibleNow() {
        return this.enabled && this.geometryValid;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void updateGeometry(int[] originCoordinates, int widthPlusPadding, int heightPlusPadding) {
        this.geometryValid = widthPlusPadding > 0 && heightPlusPadding > 0;
    }
}
