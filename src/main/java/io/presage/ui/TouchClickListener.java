package io.presage.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a touch that goes up where it went down (within the given dp) into a click.
 */
public class TouchClickListener implements View.OnTouchListener {

    public interface OnTouchClickListener {
        void onTouchClick(View v);
    }

    private final OnTouchClickListener listener;
    private final int slopDp;
    private float downX;
    private float downY;

    public TouchClickListener(OnTouchClickListener listener, int slopDp) {
        this.listener = listener;
        this.slopDp = slopDp;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float slop = slopDp * v.getResources().getDisplayMetrics().density;
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                listener.onTouchClick(v);
            }
        }
        return true;
    }
}
