/*
 * Clips everything its children draw to a rounded rectangle that covers the whole view, with
 * cornerRadius as the radius of each corner. Each measure pass rebuilds the path from the new
 * measured size, and dispatchDraw applies it around the children's drawing. With a radius of zero
 * or less, no path is ever built and children draw unclipped.
 */
package com.baidu.simeji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.simejikeyboard.R;

/**
 * Frame layout that clips its children to rounded corners.
 */

public class CornerFrameLayout extends FrameLayout {
	private int mCornerRadius;

	private Path mClipPath;

	public CornerFrameLayout(Context context) {
		this(context, null);
	}

	public CornerFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CornerFrameLayout, defStyleAttr, 0);
		mCornerRadius = ta.getDimensionPixelOffset(R.styleable.CornerFrameLayout_cornerRadius, 0);
		ta.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		updateClipPath();
	}

	private void updateClipPath() {
		if (mCornerRadius > 0) {
			if (mClipPath == null) {
				mClipPath = new Path();
			}
			// Reset first so the path holds only the rectangle for the current size, not shapes
			// left over from earlier passes.
			mClipPath.reset();

			RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
			mClipPath.addRoundRect(rect, mCornerRadius, mCornerRadius, Path.Direction.CW);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.save();

		if (mClipPath != null) {
			// If the canvas rejects path clipping, the error is logged and the children still
			// draw, just without rounded corners.
			try {
				canvas.clipPath(mClipPath);
			} catch (UnsupportedOperationException e) {
				Log.e("CornerFrameLayout", "Clip path failed.", e);
			}
		}

		super.dispatchDraw(canvas);
		canvas.restore();
	}
}
