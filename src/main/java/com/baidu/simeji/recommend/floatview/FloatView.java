/*
 * Draws a bottle from layered shapes: a top oval that fades in, a bottom oval, a gradient-filled
 * ball oval, the body bitmap and a glass-flash bitmap with its own alpha. onDraw only reads the
 * package-visible geometry and alpha fields; startBounceAnimation and startFadeAnimation drive
 * listener classes that write those fields and invalidate. Sizes and colours are loaded once in
 * initView, which every constructor calls. onSizeChanged fixes the horizontal centre, the bottom
 * oval's top-left corner and the body's left edge.
 */
package com.baidu.simeji.recommend.floatview;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.baidu.simeji.util.interpolator.AnimationEvaluators;
import com.simejikeyboard.R;

/**
 * 瓶子
 */
public class FloatView extends View {
    public FloatView(Context context) {
        super(context);
        initView();
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private Paint bodyPaint, topPaint, ballPaint, bottomPaint, flashPaint;
    private RectF topRect, bottomRect, ballRect;
    private int minHeight, minWidth;
    /**
     * Package-visible so listener classes can compute shape bounds from these sizes.
     */
    int topBitmapHeight, topBitmapWidth, ballRadiusX, ballRadiusY, bottomBitmapHeight, bottomBitmapWidth, yellowMarginBottom;
    private int topColor, ballStartColor, ballEndColor, bottomColor;
    private long startTime;
    private Interpolator interpolator;

    Bitmap bodyBitmap = null;
    private Bitmap flashBitmap = null;
    float topLeft, topTop;
    float topRight, topBottom;
    float bottomX, bottomY;
    float bottomRight, bottomBottom;
    float ballLeft, ballTop;
    float ballRight, ballBottom;
    float bodyTop;
    int topAlpha;
    float flashX, flashY;//玻璃反光位置
    int flashAlpha;
    int viewHeight;
    private float bodyLeft;//瓶子body位置
    float centerX;
    float ballOffsetX, ballOffsetY;
    private PaintFlagsDrawFilter drawFilter;

    private void initView() {
        minHeight = getResources().getDimensionPixelSize(R.dimen.floatview_minheight);
        minWidth = getResources().getDimensionPixelSize(R.dimen.floatview_minwidth);

        topBitmapHeight = getResources().getDimensionPixelSize(R.dimen.fv_topbitmap_height);
        topBitmapWidth = getResources().getDimensionPixelSize(R.dimen.fv_topbitmap_width);
        // Both radii come from one dimension, so the ball starts as a circle.
        ballRadiusX = ballRadiusY = getResources().getDimensionPixelSize(R.dimen.fv_yellowball_radius);
        bottomBitmapHeight = getResources().getDimensionPixelSize(R.dimen.fv_bottombitmap_height);
        bottomBitmapWidth = getResources().getDimensionPixelSize(R.dimen.fv_bottombitmap_width);
        yellowMarginBottom = getResources().getDimensionPixelSize(R.dimen.floatview_yellowball_marginbottom);


        topColor = getResources().getColor(R.color.fv_topbitmap_color);
        bottomColor = getResources().getColor(R.color.fv_bottombitmap_color);
        ballStartColor = getResources().getColor(R.color.fv_ballbitmap_startcolor);
        ballEndColor = getResources().getColor(R.color.fv_ballbitmap_endcolor);

        bodyPaint = new Paint();
        topPaint = new Paint();
        topPaint.setColor(topColor);
        ballPaint = new Paint();
        bottomPaint = new Paint();
        bottomPaint.setColor(bottomColor);
        flashPaint = new Paint();

        ballRect = new RectF();
        bottomRect = new RectF();
        topRect = new RectF();

        bodyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_rec_floatview_body_face);
        flashBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.floatview_glass_flash);

        // Clears no flags and adds antialiasing and bitmap filtering to every paint drawn through
        // the canvas.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        interpolator = new LinearInterpolator();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer division happens before widening: w = 101 gives centerX = 50.0.
        centerX = w / 2;
        viewHeight = h;
        bottomX = centerX - bottomBitmapWidth / 2;
        // The bottom oval's top-left sits on the view's bottom edge: viewHeight 300 and bitmap
        // height 20 give bottomY = 280.
        bottomY = viewHeight - bottomBitmapHeight;
        // Needs bodyBitmap, which initView decodes before any size change.
        bodyLeft = centerX - bodyBitmap.getWidth() / 2;
    }

    //wrap_content 状态下使用最小宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height mode is checked: an AT_MOST height yields the minimum width and height
        // whatever the width mode, while EXACTLY or UNSPECIFIED take the spec sizes as given.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST){
            setMeasuredDimension(minWidth, minHeight);
        }else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // Records the time of the first frame only; later frames leave it.
        if (startTime == 0){
            startTime = System.currentTimeMillis();
        }
        topRect.set(topLeft, topTop, topRight, topBottom);
        topPaint.setAlpha(topAlpha);

        // Left and top come from onSizeChanged; right and bottom stay 0 until something assigns
        // them.
        bottomRect.set(bottomX, bottomY, bottomRight, bottomBottom);

        // A new vertical gradient each frame, spanning the body bitmap's height from bodyTop, so
        // the ball's colour follows where it sits against the body; CLAMP holds the end colours
        // beyond that span.
        ballPaint.setShader(new LinearGradient(0,bodyTop, 0,bodyTop + bodyBitmap.getHeight(), ballStartColor, ballEndColor, Shader.TileMode.CLAMP));
        ballRect.set(ballLeft, ballTop, ballRight, ballBottom);

        // Drawing order sets the layering: the three ovals first, then the body bitmap over them,
        // then the flash on top.
        canvas.drawOval(topRect, topPaint);
        canvas.drawOval(bottomRect, bottomPaint);
        canvas.drawOval(ballRect, ballPaint);

        canvas.drawBitmap(bodyBitmap, bodyLeft, bodyTop, bodyPaint);
        flashPaint.setAlpha(flashAlpha);
        canvas.drawBitmap(flashBitmap, flashX, flashY, flashPaint);

    }

    public void startBounceAnimation(){
        // Goes 0 to 1 over 330 ms, then one reversed repeat back to 0, 660 ms in all, so the top
        // oval grows and then shrinks.
        ValueAnimator animator1 = ValueAnimator.ofFloat(0.0f, 1f);
        animator1.setInterpolator(interpolator);
        animator1.setDuration(330);
        animator1.setRepeatCount(1);
        animator1.setRepeatMode(ValueAnimator.REVERSE);
        animator1.addUpdateListener(new FloatViewBounceUpdateListener(this));

        // Runs 1800 ms with a custom evaluator, alongside the bounce.
        ValueAnimator dropAnimator = ValueAnimator.ofFloat(0.0f, 1f);
        dropAnimator.setEvaluator(AnimationEvaluators.BOUNCE_OUT_FORFLOATVIEW);
        dropAnimator.setDuration(1800);
        dropAnimator.addUpdateListener(new FloatViewWaveListener(this));

        AnimatorSet set = new AnimatorSet();
        // Both animators start at once, so the top oval's bounce overlaps the start of the drop.
        set.playTogether(animator1, dropAnimator);
        set.start();
    }


    public void startFadeAnimation(){
        // Six keyframes at 80 ms spacing over 400 ms: 0 to 255 by 80 ms, back to 0 at 160, held at
        // 0 until 240, up to 255 at 320 and down to 0 at 400, giving two pulses.
        ValueAnimator fadeAnimator = ValueAnimator.ofInt(0, 255, 0, 0, 255, 0);
        fadeAnimator.setInterpolator(interpolator);
        fadeAnimator.setDuration(400);
        fadeAnimator.addUpdateListener(new FloatViewOffsetListener(this));
        fadeAnimator.addListener(new FloatViewStartListener(this));
        fadeAnimator.start();
    }
}
