/*
 * Draws a horizontal line under each visible row of a RecyclerView, inset from both sides. It runs
 * after the rows are drawn, so the lines sit on top of them. Line colour comes from the paint that
 * setLineColor updates, and setSkipFirst leaves out the line under the first attached child.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.simeji.common.util.DensityUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int lineColor = 0xffff0000;
    private Paint paint;
    private int lineHeight = 1;//default 1
    private boolean skipFirst;

    final CandidateMushroomFontView owner;

    public DividerItemDecoration(CandidateMushroomFontView owner) {
        this.owner = owner;
        paint = new Paint();
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        drawDividers(c, parent);
    }

    public void setLineColor(int color) {
        this.lineColor = color;
        paint.setColor(lineColor);
    }

    public void setSkipFirst(boolean skipFirst) {
        this.skipFirst = skipFirst;
    }

    protected void drawDividers(Canvas c, RecyclerView parent) {

        int leftPadding, rightPadding;

        int dividerPadding = 16;

        // The 16 dp inset is converted to pixels for each side. If it converts to 32 px on a 720
        // px wide list without padding, each line runs from x 32 to x 688.
        leftPadding = DensityUtils.dp2px(parent.getContext(), dividerPadding);
        rightPadding = DensityUtils.dp2px(parent.getContext(), dividerPadding);

        final int start = leftPadding + parent.getPaddingLeft();
        final int end = parent.getWidth() - parent.getPaddingRight() - rightPadding;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Index 0 is the first child currently laid out, which after scrolling need not be
            // adapter position 0.
            if (i == 0 && skipFirst) {
                continue;
            }
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each line starts just below the child's bottom margin and is lineHeight (1 px) tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + lineHeight;
            c.drawRect(start, top, end, bottom, paint);
        }
    }
}
