package com.baidu.simeji.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the grid lines between the cells of a kaomoji or emoticon list: one line along the right
 * and the bottom edge of each cell, in the color the page takes from its theme.
 */
public class DeleteBackgroundDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DeleteBackgroundDecoration() {
        paint.setColor(0x1F000000);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A hairline: one pixel, or half a dp on dense screens.
        float line = Math.max(1f, parent.getResources().getDisplayMetrics().density / 2);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            float right = child.getRight() + child.getTranslationX();
            float bottom = child.getBottom() + child.getTranslationY();
            c.drawRect(right - line, top, right, bottom, paint);
            c.drawRect(left, bottom - line, right, bottom, paint);
        }
    }
}
