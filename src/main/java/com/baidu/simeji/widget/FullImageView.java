/*
 * Draws its image at the view's full width, with a height that keeps the drawable's aspect ratio,
 * and resizes its own layout params to match. A drawable whose class is exactly NinePatchDrawable
 * is not drawn.
 */
package com.baidu.simeji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FullImageView extends ImageView {

	public FullImageView(Context context) {
		super(context);
	}

	public FullImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		this.measure(0, 0);

		if (drawable.getClass() != NinePatchDrawable.class) {
			int imgWidth = getWidth();
			int imgHeight = getHeight();
			// Example: a 300 px wide view and a 150 by 100 drawable give a ratio of 2 and a height
			// of 200; a non-positive intrinsic width gives a height of 0.
			float ratio = drawable.getIntrinsicWidth() > 0 ? (imgWidth / (float) drawable.getIntrinsicWidth()) : 0f;
			imgHeight = Math.round(drawable.getIntrinsicHeight() * ratio);
			ViewGroup.LayoutParams params = this.getLayoutParams();
			// Compared first because setLayoutParams requests a new layout; updating only on a
			// change avoids doing that on every draw.
			if (params.width != imgWidth || params.height != imgHeight) {
				params.width = imgWidth;
				params.height = imgHeight;
				this.setLayoutParams(params);
			}
			super.onDraw(canvas);
		}
	}
}
