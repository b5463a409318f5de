/*
 * Arranges children in a grid with a fixed number of columns, read from the sum attribute with 4
 * as the default. onMeasure treats every item as being as wide as the first visible child. It
 * splits the leftover width into equal gaps, stores the gap as each child's left margin, and
 * multiplies the measured height by the row count. onLayout then places visible children left to
 * right, starting a new row after every columns items.
 */
package com.baidu.simeji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.simejikeyboard.R;

public class CustomLayout extends LinearLayout {

	private int columns;

	/**
	 * This constructor reads no attributes, so columns stays 0.
	 */
	public CustomLayout(Context context) {
		super(context);
	}

	public CustomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CustomLayout, 0, 0);
		columns = a.getInt(R.styleable.CustomLayout_sum, 4);
		a.recycle();

	}

	public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CustomLayout, 0, 0);
		columns = a.getInt(R.styleable.CustomLayout_sum, 4);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int count = getChildCount();
		int itemWidth = 0;
		int countTemp = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				countTemp++;
				itemWidth = (itemWidth == 0 ? getChildAt(i).getMeasuredWidth()
						: itemWidth);
			}
		}
		int totalChildWidth = columns * itemWidth;
		int totalSpace = getMeasuredWidth() - totalChildWidth;
		// Example: a width of 400 with 4 columns of 80 leaves 80 px, so each of the 5 gaps around
		// and between the items is 16.
		int spaceSize = totalSpace / (columns + 1);
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			LinearLayout.LayoutParams lp = (LayoutParams) child
					.getLayoutParams();
			lp.setMargins(spaceSize, lp.topMargin, lp.rightMargin,
					lp.bottomMargin);
			child.setLayoutParams(lp);
		}
		int rows = (int) Math.ceil((double) countTemp / (double) columns);
		// Each row is as tall as the height the superclass measured; 6 visible children in 4
		// columns give ceil(1.5) = 2 rows.
		int deviceHeight = getMeasuredHeight() * rows;
		setMeasuredDimension(getMeasuredWidth(), deviceHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The superclass lays out first, then every visible child is moved to its grid position,
		// overriding that result.
		super.onLayout(changed, l, t, r, b);
		int count = getChildCount();
		int row = 0; // position of the child within its row
		int lengthX = 0; // left offset of the next child in the current row
		int lengthY = 0; // top offset of the current row
		int height = 0;
		for (int i = 0; i < count; i++) {
			View child = this.getChildAt(i);
			if (child.getVisibility() != GONE) {
				MarginLayoutParams lp = (MarginLayoutParams) child
						.getLayoutParams();
				// The first visible child's height plus its vertical margins sets the step between
				// rows.
				if (height == 0) {
					height = child.getMeasuredHeight() + lp.topMargin
							+ lp.bottomMargin;
				}
				row++;
				if (row > columns) {
					lengthX = 0;
					lengthY += height;
					row = 1;
				}
				int childLeft = lp.leftMargin + lengthX;
				int childTop = lp.topMargin + lengthY;
				int childRight = lp.rightMargin + child.getMeasuredWidth();
				// The next item starts after this one's left margin, width and right margin.
				lengthX += childRight + lp.leftMargin;
				int childBottom = child.getMeasuredHeight() + childTop;
				child.layout(childLeft, childTop, childLeft
						+ child.getMeasuredWidth(), childBottom);
			}
		}
	}

}
