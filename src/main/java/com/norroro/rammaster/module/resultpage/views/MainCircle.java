/*
 * Custom view that draws a circular score badge: a translucent ring, a gradient-filled disc, a
 * gradient border, a large centered score and a subtitle that is framed and ellipsized unless the
 * score is 100. All geometry comes from onSizeChanged, scaled from the view's smaller side, and
 * onDraw rebuilds the two gradient shaders only while shaderDirty is set. A touch down inside the
 * disc swaps the fill to pressed colors and up or cancel restores it; setScore redraws at once,
 * while setString waits for the next draw.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.norroro.rammaster.utils.StringUtils;
import com.norroro.rammaster.widget.fonttextview.TypefaceProvider;
import com.speedbooster.optimizer.R;

public class MainCircle extends View {
	private String score;
	private String subtitle;
	private int width;
	private int height;
	private float radius;
	private int centerX;
	private int centerY;
	private int minSize;
	private int subtitleTextSize;
	private int scoreTextSize;
	private float scoreY;
	private float subtitleY;
	private TextPaint subtitlePaint;
	private Paint scorePaint;
	private Paint ringPaint;
	private Paint borderPaint;
	private Paint fillPaint;
	private Paint shadowPaint;
	private DrawFilter drawFilter;
	private Resources resources;
	private int fontColor;
	private int borderSize;
	private int startColor;
	private int startColorPress;
	private int endColorPress;
	private int borderStartColorPress;
	private int borderEndColorPress;
	/**
	 * Alpha out of 255 for the ring, applied after setColor on every drawRing, so it overrides the
	 * ring color's own alpha; package-visible so code in the same package can change it.
	 */
	int ringAlpha = 25;
	private int ringColor;
	private int endColor;
	/**
	 * True until onDraw builds the normal fill and border gradients; onSizeChanged sets it again
	 * because both gradients depend on the center and ringRadius.
	 */
	private boolean shaderDirty = true;
	private float innerRadius;
	private float ringRadius;
	private float ringOuterRadius;
	private Drawable txtBorderDrawable;
	float arcInset;
	float ringStrokeWidth;
	public MainCircle(final Context context) {
		super(context);
		initPaints(null, 0);
	}

	public MainCircle(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initPaints(attrs, 0);
	}

	public MainCircle(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initPaints(attrs, defStyle);
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
		centerX = w >> 1;
		centerY = h >> 1;
		minSize = Math.min(width, height);
		// Sizes follow a 240-unit layout scaled by the smaller side, with integer division before
		// the float assignment: a 480-pixel side gives radius 180, scoreY 260 and subtitleY 330,
		// while a 100-pixel side gives radius 37, not 37.5.
		radius = minSize * 90 / 240;
		ringOuterRadius = minSize * 120 / 240;
		ringRadius = minSize * 90 / 240;
		scoreY = minSize * 130 / 240;
		subtitleY = minSize * 165 / 240;
		innerRadius = minSize * 56 / 240;
		arcInset = minSize * 31 / 240;
		scoreTextSize = minSize * 75 / 240;
		subtitleTextSize = minSize * 18 / 240;
		// Recomputes both text sizes from radius, replacing the two values just derived, and
		// pushes sizes into the paints, so radius must already be set here.
		updateTextSizes();
		shaderDirty = true;
	}

	private void initPaints(final AttributeSet attrs, final int defStyle) {
		resources = getResources();
		loadColors();
		fillPaint = new Paint();
		borderPaint = new Paint();
		borderPaint.setStyle(Paint.Style.STROKE);
		shadowPaint = new Paint();
		final int shadowColor = 0x1A000000;
		shadowPaint.setShadowLayer(20F, 0F, 16F, shadowColor);
		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setColor(ringColor);
		ringPaint.setAntiAlias(true);
		scorePaint = new Paint();
		scorePaint.setTypeface(TypefaceProvider.getTypeface(4));
		scorePaint.setColor(fontColor);
		scorePaint.setTextAlign(Paint.Align.CENTER);
		subtitlePaint = new TextPaint();
		subtitlePaint.setTextAlign(Paint.Align.CENTER);
		subtitlePaint.setColor(fontColor);
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	private void loadColors() {
		endColor = resources.getColor(R.color.main_circle_end_color);
		startColor = resources.getColor(R.color.main_circle_start_color);
		startColorPress = resources.getColor(R.color.main_circle_start_color_press);
		endColorPress = resources.getColor(R.color.main_circle_end_color_press);
		borderStartColorPress = resources.getColor(R.color.main_border_start_color_press);
		borderEndColorPress = resources.getColor(R.color.main_border_end_color_press);
		fontColor = resources.getColor(R.color.main_circle_font_color);
		ringColor = resources.getColor(R.color.main_circle_ring_color);
		txtBorderDrawable = resources.getDrawable(R.drawable.main_circle_txt_border_shape);
	}

	private void updateTextSizes() {
		// For radius 180 the score is 145 pixels and the subtitle 34, both truncated to int.
		scoreTextSize = (int) (radius * 0.807);
		subtitleTextSize = (int) (radius * 0.193);
		borderSize = resources.getDimensionPixelSize(R.dimen.main_circle_border_size);
		borderPaint.setStrokeWidth(borderSize);
		subtitlePaint.setTextSize(subtitleTextSize);
		scorePaint.setTextSize(scoreTextSize);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		canvas.setDrawFilter(drawFilter);
		super.onDraw(canvas);
		if (shaderDirty) {
			// The fill runs from startColor at the bottom of the disc to endColor at the top; the
			// border gradient is reversed, with its end color at the bottom, and reaches
			// borderSize further out.
			fillPaint.setShader(new LinearGradient(centerX, centerY + ringRadius, centerX, centerY
				- ringRadius, startColor, endColor, Shader.TileMode.CLAMP));
			borderPaint.setShader(new LinearGradient(centerX, centerY + ringRadius + borderSize,
				centerX, centerY - ringRadius - borderSize, borderEndColorPress, borderStartColorPress,
				Shader.TileMode.CLAMP));
			shaderDirty = false;
		}
		// Draw order matters: the ring goes first so the disc covers anything inside it, the
		// border sits on the disc edge and both texts stay on top.
		drawRing(canvas);
		drawFill(canvas);
		drawBorder(canvas);
		drawScore(canvas);
		drawSubtitle(canvas);
	}

	private void drawBorder(final Canvas canvas) {
		canvas.drawCircle(centerX, centerY, radius, borderPaint);
	}

	private void drawRing(final Canvas canvas) {
		ringPaint.setStrokeWidth(ringStrokeWidth);
		ringPaint.setAlpha(ringAlpha);
		float strokeHalf = ringStrokeWidth / 2;
		// Moving the stroke center half a width outward puts its inner edge at ringRadius, which
		// equals the disc radius, so the ring starts at the disc edge.
		float r = ringRadius + strokeHalf;
		RectF rectF = new RectF(centerX - r, centerY - r, centerX + r, centerY + r);
		canvas.drawArc(rectF, 0F, 360F, false, ringPaint);
	}

	private void drawFill(final Canvas canvas) {
		canvas.drawCircle(centerX, centerY, radius, fillPaint);
	}

	private void drawScore(final Canvas canvas) {
		if (!StringUtils.isEmpty(score)) {
			canvas.drawText(score, centerX, scoreY, scorePaint);
		}
	}

	private void drawSubtitle(final Canvas canvas) {
		if (!StringUtils.isEmpty(subtitle)) {
			// Also true while score is null, so the frame is drawn before any score is set.
			if (isNotFullScore()) {
				int borderW = (int) (radius * 0.56);
				int borderH = (int) (radius * 0.386);
				float margin = borderH * 0.22f;
				// The frame is centered half a text size above the baseline, then nudged down by
				// 8% of its height; for radius 180 it is 200 pixels wide and 69 high.
				float textY = subtitleY - subtitlePaint.getTextSize() / 2;
				textY += borderH*0.08f;
				txtBorderDrawable.setBounds(centerX - borderW, (int)(textY - borderH/2), centerX + borderW, (int) (textY + borderH/2));
				txtBorderDrawable.draw(canvas);

				// The field itself is replaced by the ellipsized text, which fits the frame width
				// minus margin (184.82 pixels for radius 180), so the shortened form stays until
				// setString is called again.
				subtitle = TextUtils.ellipsize(subtitle, subtitlePaint, borderW * 2 - margin, TextUtils.TruncateAt.END).toString();
			}
			canvas.drawText(subtitle, centerX, subtitleY, subtitlePaint);
		}
	}

	public void setScore(final int score) {
		this.score = String.valueOf(score);
		invalidate();
	}

	private boolean isNotFullScore() {
		return !String.valueOf(100).equals(score);
	}

	public int getScore() {
		// Throws NumberFormatException if setScore has never been called, since score is still
		// null.
		return Integer.parseInt(score);
	}

	public void setString(final String str) {
		// Does not invalidate; the new text appears on the next redraw.
		this.subtitle = str;
	}

	public void animatePulse(final int duration, final int count) {
		final ValueAnimator anim = ValueAnimator.ofFloat(0F, 1F);
		anim.setDuration(duration);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		// The animator plays count + 1 times, each pass driving CircleAnimListener from 0 to 1.
		anim.setRepeatCount(count);
		anim.addUpdateListener(new CircleAnimListener(this));
		anim.start();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only a press inside the disc shows the pressed gradient, but up and cancel always
			// restore the normal one; these shaders replace the one from onDraw, which is not
			// rebuilt until the next resize.
			boolean isInside = isInsideCircle(event.getX(), event.getY());
			if (isInside) {
				fillPaint.setShader(new LinearGradient(centerX, centerY + ringRadius, centerX,
					centerY - ringRadius, startColorPress, endColorPress, Shader.TileMode.CLAMP));
				invalidate();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			fillPaint.setShader(new LinearGradient(centerX, centerY + ringRadius, centerX, centerY
				- ringRadius, startColor, endColor, Shader.TileMode.CLAMP));
			invalidate();
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	private boolean isInsideCircle(final float x, final float y) {
		float diffX = Math.abs(x - centerX);
		float diffY = Math.abs(y - centerY);
		return (float) Math.sqrt(diffX * diffX + diffY * diffY) <= radius;
	}

}
