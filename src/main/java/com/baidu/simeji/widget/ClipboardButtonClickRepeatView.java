package com.baidu.simeji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Cursor panel button that repeats while held (delete): the listener's onLongClick runs when the
 * button is pressed and again at each repeat, and onClick when it is released over the button.
 */
public class ClipboardButtonClickRepeatView extends ClipboardButtonView {
    /**
     * Wait before the first repeat, then the wait between repeats, in ms.
     */
    private static final int REPEAT_START_DELAY = 400;
    private static final int REPEAT_INTERVAL = 50;

    private ClickAndLongClickListener listener;
    private final Runnable repeatTask = new RepeatTask();

    public ClipboardButtonClickRepeatView(Context context) {
        super(context);
    }

    public ClipboardButtonClickRepeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickRepeatListener(ClickAndLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (listener.onLongClick(this)) {
                    postDelayed(repeatTask, REPEAT_START_DELAY);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Sliding off the button stops the repeats and the click.
                if (isPressed() && (event.getX() < 0 || event.getY() < 0
                        || event.getX() > getWidth() || event.getY() > getHeight())) {
                    removeCallbacks(repeatTask);
                    setPressed(false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(repeatTask);
                if (isPressed()) {
                    setPressed(false);
                    listener.onClick(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(repeatTask);
                setPressed(false);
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
            if (listener != null && isPressed() && listener.onLongClick(ClipboardButtonClickRepeatView.this)) {
                postDelayed(this, REPEAT_INTERVAL);
            }
        }
    }
}
