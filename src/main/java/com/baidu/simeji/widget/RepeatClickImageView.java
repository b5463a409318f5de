package com.baidu.simeji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Arrow button that acts once when pressed and then repeats while it is held, like a hardware
 * arrow key.
 */
public class RepeatClickImageView extends ImageView {
    /**
     * Wait before the first repeat, then the wait between repeats, in ms.
     */
    private static final int REPEAT_START_DELAY = 400;
    private static final int REPEAT_INTERVAL = 50;

    private RepeatClickListener listener;
    private final Runnable repeatTask = new RepeatTask();

    public RepeatClickImageView(Context context) {
        super(context);
    }

    public RepeatClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickRepeatListener(RepeatClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onRepeatStart(this);
                if (listener.onRepeatLongClick(this)) {
                    postDelayed(repeatTask, REPEAT_START_DELAY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(repeatTask);
                listener.onRepeatEnd(this);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(repeatTask);
        super.onDetachedFromWindow();
    }

    private class RepeatTask implements Runnable {
        @Override
        public void run() {
            if (listener != null && listener.onRepeatLongClick(RepeatClickImageView.this)) {
                postDelayed(this, REPEAT_INTERVAL);
            }
        }
    }
}
