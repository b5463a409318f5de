package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.latin.InputPointers;
import com.baidu.simeji.theme.Theme;
import com.simejikeyboard.R;

/**
 * Draws the trail of a gesture: the finger's path, thick at the finger and thin at the start,
 * fading out once the gesture ended.
 */
public final class KeyPreviewPopup extends PreviewDrawer {
    private static final int DEFAULT_TRAIL_COLOR = 0xFF33B5E5;

    private final float startWidth;
    private final float endWidth;
    private final int fadeoutStartDelay;
    private final int fadeoutDuration;
    private final Paint paint = new Paint();
    private final InputPointers trail = new InputPointers(128);
    private int trailColor = DEFAULT_TRAIL_COLOR;
    /** When the gesture ended; 0 while it goes on. */
    private long endTime;

    public KeyPreviewPopup(TypedArray mainKeyboardViewAttr) {
        startWidth = mainKeyboardViewAttr.getDimension(
                R.styleable.MainKeyboardView_gestureTrailStartWidth, 0.0f);
        endWidth = mainKeyboardViewAttr.getDimension(
                R.styleable.MainKeyboardView_gestureTrailEndWidth, 0.0f);
        fadeoutStartDelay = mainKeyboardViewAttr.getInt(
                R.styleable.MainKeyboardView_gestureTrailFadeoutStartDelay, 0);
        fadeoutDuration = mainKeyboardViewAttr.getInt(
                R.styleable.MainKeyboardView_gestureTrailFadeoutDuration, 0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setTheme(Theme theme) {
        final int color = theme.getColor("keyboard", "gesture_trail_color");
        trailColor = color != 0 ? color : DEFAULT_TRAIL_COLOR;
    }

    /**
     * Copies the tracker's trail; a tracker that is not in a gesture starts the fade.
     */
    public void setPreviewPosition(PointerTracker tracker) {
        if (tracker.isInGesture()) {
            trail.set(tracker.getGestureTrail());
            endTime = 0;
        } else if (endTime == 0 && trail.getPointerSize() > 0) {
            endTime = SystemClock.uptimeMillis();
        }
        invalidateView();
    }

    @Override
    public void drawPreview(Canvas canvas) {
        final int size = trail.getPointerSize();
        if (!isVisibleNow() || size < 2) {
            return;
        }
        int alpha = 255;
        if (endTime != 0) {
            final long elapsed = SystemClock.uptimeMillis() - endTime - fadeoutStartDelay;
            if (elapsed >= fadeoutDuration) {
                trail.reset();
                return;
            }
            if (elapsed > 0) {
                alpha = (int) (255 * (1.0f - elapsed / (float) fadeoutDuration));
            }
        }
        final int[] xs = trail.getXCoordinates();
        final int[] ys = trail.getYCoordinates();
        paint.setColor(trailColor);
        paint.setAlpha(alpha);
        for (int i = 1; i < size; i++) {
            // Thin at the start of the path, thick at the finger.
            paint.setStrokeWidth(endWidth + (startWidth - endWidth) * i / (size - 1));
            canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
        }
        if (endTime != 0) {
            // Keeps the overlay redrawing until the fade is over.
            invalidateView();
        }
    }

    @Override
    public void dismiss() {
        trail.reset();
        endTime = 0;
        invalidateView();
    }
}
