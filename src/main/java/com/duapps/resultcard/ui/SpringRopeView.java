package com.duapps.resultcard.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * The rope the card list hangs from. startSpring bounces it and then tells the listener.
 */
public class SpringRopeView extends View {

    /**
     * Told when the rope has sprung.
     */
    public interface OnSpringListener {
        void onSpringEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSpringListener listener;

    public SpringRopeView(Context context) {
        super(context);
    }

    public SpringRopeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpringListener(OnSpringListener listener) {
        this.listener = listener;
    }

    public void startSpring() {
        setScaleY(0.8f);
        animate().scaleY(1f).setInterpolator(new OvershootInterpolator()).setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSpringEnd();
                        }
                    }
                }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getWidth() / 8f);
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
    }
}
