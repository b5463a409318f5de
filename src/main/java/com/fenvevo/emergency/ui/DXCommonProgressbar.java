/*
 * ImageView that draws its image, then fills a bar in the paint colour from the left edge across
 * progress/max of its width. The fill animates: each onDraw posts ProgressTicker 50 ms later, the
 * ticker shifts offsetX and calls invalidate, and that redraw posts the next tick.
 */
package com.fenvevo.emergency.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DXCommonProgressbar extends ImageView {

	private int viewWidth;//view的宽度
	private int viewHeight;//viewHeight
	private int progress = 0;
	private int max = 100;

	private Paint paint;

	int offsetX;

	AnimationCallback animationCallback = null;

	public DXCommonProgressbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xff22a5ff);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		// Multiplying before dividing keeps integer precision: progress 40, width 500 and max 100
		// clip to 200 px.
		canvas.clipRect(0, 0, getProgress() * viewWidth / max, viewHeight);
		canvas.translate(offsetX, 0);
		canvas.drawPaint(paint);
		// 不断重绘以实现动画
		postDelayed(ticker, 50);
		canvas.restore();
	}

	 final Runnable ticker = new ProgressTicker(this);

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		 
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		// Clamps into 0..max, so with max 100 a value of 150 becomes 100 and -5 becomes 0.
		if (progress > max) {
			progress = max;
		}
		if (progress < 0) {
			progress = 0;
		}
		this.progress = progress;
		invalidate();
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setAnimationCallback(AnimationCallback animationCallback) {
		this.animationCallback = animationCallback;
	}


	 
}
