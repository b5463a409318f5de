package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.utils.CoordinateUtils;
import com.baidu.simeji.theme.Theme;
import com.simejikeyboard.R;

/**
 * The word a gesture currently spells, in a rounded box above the finger.
 */
public final class GestureFloatingPreview extends PreviewDrawer {
    private static final int DEFAULT_TEXT_COLOR = 0xFF212121;
    private static final int DEFAULT_BACKGROUND_COLOR = 0xE6F5F5F5;

    private final float textOffset;
    private final float horizontalPadding;
    private final float verticalPadding;
    private final float roundRadius;
    private final Paint textPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final RectF box = new RectF();
    private final int[] lastCoordinates = CoordinateUtils.newInstance();
    private final int lingerTimeout;
    private String word;
    /** When the gesture's final word came; 0 while the gesture goes on. */
    private long finishTime;

    public GestureFloatingPreview(TypedArray mainKeyboardViewAttr) {
        lingerTimeout = mainKeyboardViewAttr.getInt(
                R.styleable.MainKeyboardView_gestureFloatingPreviewTextLingerTimeout, 0);
        textOffset = mainKeyboardViewAttr.getDimension(
                R.styleable.MainKeyboardView_gestureFloatingPreviewTextOffset, 0.0f);
        horizontalPadding = mainKeyboardViewAttr.getDimension(
                R.styleable.MainKeyboardView_gestureFloatingPreviewHorizontalPadding, 0.0f);
        verticalPadding = mainKeyboardViewAttr.getDimension(
                R.styleable.MainKeyboardView_gestureFloatingPreviewVerticalPadding, 0.0f);
        roundRadius = mainKeyboardViewAttr.getDimension(
                R.styleable.MainKeyboardView_gestureFloatingPreviewRoundRadius, 0.0f);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(mainKeyboardViewAttr.getDimension(
                R.styleable.MainKeyboardView_gestureFloatingPreviewTextSize, 0.0f));
        textPaint.setColor(DEFAULT_TEXT_COLOR);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(DEFAULT_BACKGROUND_COLOR);
    }

    public void setTheme(Theme theme) {
        final int textColor = theme.getColor("keyboard", "preview_key_color");
        textPaint.setColor(textColor != 0 ? textColor : DEFAULT_TEXT_COLOR);
    }

    /**
     * Shows the first suggestion; no suggestions hide the box. A finished gesture's word lingers
     * a moment, then goes.
     */
    public void setSuggestedWords(SuggestedWords suggestedWords, boolean isFinished) {
        word = suggestedWords == null || suggestedWords.isEmpty() ? null
                : suggestedWords.getWord(0);
        finishTime = isFinished ? SystemClock.uptimeMillis() : 0;
        invalidateView();
    }

    public void setPreviewPosition(PointerTracker tracker) {
        tracker.getLastCoordinates(lastCoordinates);
        invalidateView();
    }

    @Override
    public void drawPreview(Canvas canvas) {
        if (!isVisibleNow() || TextUtils.isEmpty(word)) {
            return;
        }
        if (finishTime != 0) {
            if (SystemClock.uptimeMillis() - finishTime >= lingerTimeout) {
                word = null;
                return;
            }
            // Keeps the overlay redrawing until the word's time is up.
            invalidateView();
        }
        final float textWidth = textPaint.measureText(word);
        final float textHeight = textPaint.descent() - textPaint.ascent();
        final float width = textWidth + horizontalPadding * 2;
        final float height = textHeight + verticalPadding * 2;
        final float centerX = CoordinateUtils.x(lastCoordinates);
        final float bottom = CoordinateUtils.y(lastCoordinates) - textOffset + height;
        box.set(centerX - width / 2, bottom - height, centerX + width / 2, bottom);
        if (box.left < 0) {
            box.offset(-box.left, 0);
        }
        canvas.drawRoundRect(box, roundRadius, roundRadius, backgroundPaint);
        canvas.drawText(word, box.centerX(), box.top + verticalPadding - textPaint.ascent(),
                textPaint);
    }

    @Override
    public void dismiss() {
        word = null;
        invalidateView();
    }
}
