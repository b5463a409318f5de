package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.latin.utils.CoordinateUtils;
import com.baidu.simeji.theme.Theme;
import com.simejikeyboard.R;

/**
 * While a finger slides from a modifier key (shift, symbols) to another key, draws a band from
 * where it went down to where it is.
 */
public final class SlidingKeyInputPreview extends PreviewDrawer {
    private final float previewWidth;
    private final int defaultColor;
    private final Paint paint = new Paint();
    private final int[] startCoordinates = CoordinateUtils.newInstance();
    private final int[] currentCoordinates = CoordinateUtils.newInstance();
    private boolean showing;

    public SlidingKeyInputPreview(TypedArray mainKeyboardViewAttr) {
        previewWidth = mainKeyboardViewAttr.getDimension(
                R.styleable.MainKeyboardView_slidingKeyInputPreviewWidth, 0.0f);
        defaultColor = mainKeyboardViewAttr.getColor(
                R.styleable.MainKeyboardView_slidingKeyInputPreviewColor, 0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(previewWidth);
        paint.setColor(defaultColor);
    }

    public void setTheme(Theme theme) {
        final int color = theme.getColor("keyboard", "gesture_trail_color");
        paint.setColor(color != 0 ? color : defaultColor);
    }

    /**
     * Follows the tracker while it slides from a modifier key; hides once it does not.
     */
    public void setPreviewPosition(PointerTracker tracker) {
        if (!tracker.isInSlidingKeyInput()) {
            dismissSlidingKeyInputPreview();
            return;
        }
        tracker.getDownCoordinates(startCoordinates);
        tracker.getLastCoordinates(currentCoordinates);
        showing = true;
        invalidateView();
    }

    public void dismissSlidingKeyInputPreview() {
        showing = false;
        invalidateView();
    }

    @Override
    public void drawPreview(Canvas canvas) {
        if (!isVisibleNow() || !showing || previewWidth <= 0) {
            return;
        }
        canvas.drawLine(CoordinateUtils.x(startCoordinates), CoordinateUtils.y(startCoordinates),
                CoordinateUtils.x(currentCoordinates), CoordinateUtils.y(currentCoordinates), paint);
    }

    @Override
    public void dismiss() {
        dismissSlidingKeyInputPreview();
    }
}
