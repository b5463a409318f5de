/*
 * Draws the two cursor-guide labels at the vertical midpoint between top and bottom, one on each
 * side of the anchor view's horizontal bounds.
 */
package com.baidu.simeji.inputview.candidate.cursor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.simejikeyboard.R;

public class CursorGuide {

    private int top;
    private float bottom;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int horizontalPadding;

    public void drawLabels(Canvas canvas, View anchorView) {
        // Right alignment makes the left label end at the anchor's left + horizontalPadding.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        String left = anchorView.getResources().getString(R.string.guide_keyboard_cursor_click_left_text);
        canvas.drawText(left, anchorView.getLeft() + horizontalPadding,
                (top + bottom) / 2, textPaint);
        // Left alignment makes the right label start at the anchor's right - horizontalPadding.
        textPaint.setTextAlign(Paint.Align.LEFT);
        String right = anchorView.getResources().getString(R.string.guide_keyboard_cursor_click_right_text);
        canvas.drawText(right, anchorView.getRight() - horizontalPadding,
                (top + bottom) / 2, textPaint);
    }

}
