/*
 * A LinearLayout that draws a touch ripple through RippleHelper. Touches feed the helper, onDraw
 * paints the ripple, and size changes update its bounds. The corner radius, background and ripple
 * color come from TBRipple attributes. While a ripple runs, performClick passes the click to the
 * helper's performClickAfterRipple instead of clicking at once.
 */
package com.duapps.search.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.duapps.search.R;

public class CommonRippleLinearLayout extends LinearLayout {

	private RippleHelper ripple;

	public CommonRippleLinearLayout(Context context) {
		this(context, null);
	}

	public CommonRippleLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initRipple(context, attrs);
	}

	public CommonRippleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initRipple(context, attrs);
	}

	public CommonRippleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initRipple(context, attrs);
	}

	private void initRipple(Context context, AttributeSet attrs) {
		// A ViewGroup skips onDraw by default, so without this line the ripple would never be
		// painted.
		setWillNotDraw(false);
		ripple = new RippleHelper(this);
		// attrs is null from the one-argument constructor, and then the defaults apply: corner 0,
		// background 0x9000000, color 0x80000000.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TBRipple);
		int corner = typedArray.getDimensionPixelSize(R.styleable.TBRipple_TBRippleCornerRadius, 0);
		int rippleBackground = typedArray.getColor(R.styleable.TBRipple_TBRippleBackground, 0x9000000);
		int rippleColor = typedArray.getColor(R.styleable.TBRipple_TBRippleColor, 0x80000000);
		ripple.setCornerRadius(corner);
		ripple.setRippleBackground(rippleBackground);
		ripple.setRippleColor(rippleColor);
		// A TypedArray must be recycled after reading.
		typedArray.recycle();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The event still reaches super, so normal press and click handling continues.
		ripple.handleTouchEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Painted before super.onDraw; children are drawn after onDraw, so they appear over the
		// ripple.
		ripple.draw(canvas);
		super.onDraw(canvas);
	}

	@Override
	public boolean performClick() {
		if (ripple.isRippling()) {
			ripple.performClickAfterRipple();
			// Reports the click as handled even though the helper performs it.
			return true;
		} else {
			return super.performClick();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the ripple bounds in step with the view's size.
		ripple.setSize(w, h);
	}

}
