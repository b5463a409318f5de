/*
 * Draws a filled white circle centered at a point given by DisplayUtils, with a radius taken from
 * the value last passed to setHeight. setHeight stores the value and invalidates the view, so the
 * next draw uses it.
 */
package com.duapps.search.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.duapps.search.R;
import com.duapps.search.internal.utils.DisplayUtils;

public class CircleFloatView extends View {

	private Paint paint;
	private int radius;
	private Context context;
	
	
	
	private int height=0;
	
	/**
	 * The shorter constructors chain into this one, so initWithContext runs exactly once per
	 * instance.
	 */
	public CircleFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initWithContext(context);	
	}

	public CircleFloatView(Context context) {
		this(context, null);
	}

	public CircleFloatView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	
	private void initWithContext(Context context) {
		this.context=context;
		Resources res = context.getResources();

		radius = res.getDimensionPixelSize(R.dimen.float_search_window_width);

		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Style.FILL);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// radius is replaced by height on every draw, so until setHeight is called the circle has
		// radius 0 and nothing shows.
		radius=height;
		paint.setColor(Color.WHITE);
		// The center comes from DisplayUtils and the stored context, not from this view's own
		// size.
		canvas.drawCircle(DisplayUtils.getCircleCenterX(context), DisplayUtils.getCircleCenterY(context) , radius, paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		
		
		
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	
	public void setHeight(int height){
		this.height=height;
		invalidate();
	}




	
}
