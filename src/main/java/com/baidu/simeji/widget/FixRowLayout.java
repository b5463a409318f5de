/*
 * Flows children left to right and wraps them onto a new row when they no longer fit, with a fixed
 * gap between rows. onMeasure counts rows against the screen width and sets an exact height; it
 * also stores rowHeight, which onLayout uses to step from one row to the next. Each child's left
 * margin is the only horizontal spacing.
 */
package com.baidu.simeji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.simeji.common.util.DensityUtils;

public class FixRowLayout extends LinearLayout {

	/**
	 * Gap between rows, 8.66 dp converted to pixels; both onMeasure and onLayout add it once per
	 * row break.
	 */
	int rowSpacing = DensityUtils.dp2px(getContext(), 8.66f);

	int rowHeight;

	public FixRowLayout(Context context) {
		super(context);
	}

	public FixRowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FixRowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int childCount = getChildCount();
		int childLeft = 0;
		int childTop = 0;
		int sumWidth = 0;

		int parentWidth = getMeasuredWidth();

		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();

			LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();

			sumWidth += (width + lp.leftMargin);
			// The first child never wraps. Example: with a 300 px parent and 100 px children with
			// 10 px left margins, the sums are 110, 220 and 330, so the third child starts a new
			// row and the sum restarts at 110.
			if (sumWidth > parentWidth && i != 0) {
				sumWidth = width + lp.leftMargin;
				childLeft = 0;
				childTop += (rowHeight + rowSpacing);
			}

			childLeft += lp.leftMargin;

			child.layout(childLeft, childTop, childLeft + width, childTop + height);

			childLeft += width;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setOrientation(VERTICAL);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int children = getChildCount();
		// Rows are counted against the screen width, which also becomes the exact measured width.
		int parentWidth = DensityUtils.getScreenWidth();
		int sumWidth = 0;
		int sumHeight = 0;
		int lineCount = 1;

		for (int i = 0; i < children; i++) {
			View child = getChildAt(i);

			// The last child's measured height is used as the row height.
			rowHeight = child.getMeasuredHeight();

			MarginLayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();

			sumWidth += (child.getMeasuredWidth() + lp.leftMargin);
			if (sumWidth > parentWidth) {
				lineCount++;
				sumWidth = child.getMeasuredWidth() + lp.leftMargin;
			}
		}

		int widthSize = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
		// Example: 2 rows of 40 px give 80 px plus one rowSpacing. With no children, lineCount
		// stays 1 and the height is the stored rowHeight, which is 0 on a fresh view.
		sumHeight = rowHeight * lineCount + (lineCount - 1) * rowSpacing;
		int heightSize = MeasureSpec.makeMeasureSpec(sumHeight, MeasureSpec.EXACTLY);
		setMeasuredDimension(widthSize, heightSize);
	}

}
