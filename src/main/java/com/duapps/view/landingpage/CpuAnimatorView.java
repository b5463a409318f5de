package com.duapps.view.landingpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The CPU chip drawn as a ring: blue while normal, red when overheated. It tells its listener when
 * the scan result is shown (SCAN_END) and when cooling is over (COOLING with the cool-down done,
 * or PROTECT_TIME), each after STATE_DELAY ms.
 */
public class CpuAnimatorView extends View {
    private static final long STATE_DELAY = 600;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DictIntentActions listener;
    private CpuAnimState state = CpuAnimState.SCANNING;
    private boolean overHeated;
    private boolean coolDownFinished;
    private boolean finishSent;

    public CpuAnimatorView(Context context) {
        super(context);
    }

    public CpuAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCpuAnimationListener(DictIntentActions listener) {
        this.listener = listener;
    }

    public CpuAnimState getState() {
        return state;
    }

    public void setState(CpuAnimState state) {
        this.state = state;
        invalidate();
        if (state == CpuAnimState.SCAN_END) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTemperatureShown();
                    }
                }
            }, STATE_DELAY);
        }
        checkFinished();
    }

    public void setOverHeated(boolean overHeated) {
        this.overHeated = overHeated;
        invalidate();
    }

    public void setCoolDownFinished(boolean finished) {
        this.coolDownFinished = finished;
        checkFinished();
    }

    private void checkFinished() {
        boolean done = state == CpuAnimState.PROTECT_TIME
                || (state == CpuAnimState.COOLING && coolDownFinished);
        if (done && !finishSent) {
            finishSent = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCoolFinished();
                    }
                }
            }, STATE_DELAY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getWidth() / 12f);
        paint.setColor(overHeated ? Color.rgb(0xF4, 0x43, 0x36) : Color.rgb(0x21, 0x96, 0xF3));
        float r = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
