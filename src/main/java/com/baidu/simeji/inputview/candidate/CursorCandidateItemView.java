/*
 * Turns touches on a candidate-bar item into cursor motion. A short tap becomes a click. Holding
 * for 150 ms or more, seen on a move event, enters a drag mode. In that mode horizontal finger
 * travel is summed, and each time the sum crosses a slop threshold it is sent to the keyboard
 * listener as a left or right cursor step. Every down resets the gesture state, and the callback
 * hears the long press and the release that ends it.
 */
package com.baidu.simeji.inputview.candidate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.inputview.KeyboardHeightHelper;

public class CursorCandidateItemView extends CandidateItemView {

    private boolean touching;
    private KeyboardActionListener keyboardListener;
    private int direction = 0; // 0 不变, 1 左，2 右
    private float lastX;
    private float halfWidth;
    private float accumulatedDx;
    private long touchDownTime;
    private long directionTime;
    private boolean longPressed;
    private long lastStepTime;
    private float scale;
    private int leftSlop;
    private int rightSlop;
    private CursorActionListener callback;


    public CursorCandidateItemView(Context context) {
        this(context, null);
    }

    public CursorCandidateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both slops come from two thirds of the system touch slop, with the left one 1.3 times
        // smaller. For example, a touch slop of 24 px gives 16, so rightSlop is 16 and leftSlop is
        // (int)(12.3 + 0.5) = 12.
        float uniformSlop = configuration.getScaledTouchSlop() * 2.0f / 3.0f;
        leftSlop = (int)(uniformSlop / 1.3f + 0.5f);
        rightSlop = (int)(uniformSlop + 0.5f);
        scale = KeyboardHeightHelper.getHeightScale(context);
    }

    public void setKeyboardActionListener(KeyboardActionListener l) {
        keyboardListener = l;
    }

    public void setCallback(CursorActionListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                accumulatedDx = 0.0f;
                halfWidth = (getRight() - getLeft()) / 2;
                touchDownTime = System.currentTimeMillis();
                longPressed = false;
                direction = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Release is reported only after a long press. Otherwise a gesture that ends with
                // an up counts as a click.
                if (callback != null && longPressed) {
                    callback.onRelease();
                }
                // Cancel never clicks. Only an up that arrives before drag mode has started does.
                if (!longPressed && event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                long duration = (System.currentTimeMillis() - touchDownTime);
                // No timer runs. The long press is detected only on a move event at least 150 ms
                // after down, so a hold that produces no move event never enters drag mode.
                if (!longPressed && duration >= 150) {
                    performLongClick();
                }
                if (longPressed) {
                    // performLongClick zeroes lastX, so the first move after it seeds the baseline
                    // and adds no travel. An x of exactly 0 would also re-seed it.
                    if (lastX == 0.0f) {
                        lastX = event.getX();
                        lastStepTime = System.currentTimeMillis();
                    }
                    float x = event.getX();
                    accumulatedDx += x - lastX;
                    lastX = x;
                    if (keyboardListener != null) {
                        int ds = 1;
                        // Passing half a slop against the previous step's direction restarts
                        // directionTime. This keeps steps at size 1 for 800 ms after a reversal.
                        // Note that rightSlop / 2 and -leftSlop / 2 use integer division.
                        if (accumulatedDx > rightSlop / 2) {
                            if (direction == 1) {
                                directionTime = System.currentTimeMillis();
                            }
                        } else if (accumulatedDx < (-leftSlop / 2)) {
                            if (direction == 2) {
                                directionTime = System.currentTimeMillis();
                            }
                        }
                        // A step fires once travel passes the full slop, and the sum resets so the
                        // next step needs fresh travel. When 800 ms have passed since the last
                        // reversal (at once if none occurred), ds = 80 / ms since the previous
                        // step, clamped to 1..5. For example, 20 ms gives 4, 10 ms gives 8 clamped
                        // to 5, and 100 ms gives 0 raised to 1.
                        if (accumulatedDx < -leftSlop) {
                            accumulatedDx = 0.0f;
                            long delta = System.currentTimeMillis() - lastStepTime;
                            if (delta > 0 && System.currentTimeMillis() - directionTime > 800) {
                                ds = Math.min(5, Math.max(1, (int)(80 / delta)));
                            }
                            keyboardListener.onMoveCursorLeft(ds);
                            lastStepTime = System.currentTimeMillis();
                            direction = 1;
                        } else if (accumulatedDx > rightSlop) {
                            accumulatedDx = 0.0f;
                            long delta = System.currentTimeMillis() - lastStepTime;
                            if (delta > 0 && System.currentTimeMillis() - directionTime > 800) {
                                ds = Math.min(5, Math.max(1, (int)(80 / delta)));
                            }
                            keyboardListener.onMoveCursorRight(ds);
                            lastStepTime = System.currentTimeMillis();
                            direction = 2;
                        }
                    }
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performLongClick() {
        if (callback != null) {
            callback.onLongPress();
        }
        longPressed = true;
        accumulatedDx = 0.0f;
        lastX = 0.0f;
        return true;
    }

    /**
     * True from a down until the next up or cancel.
     */
    public boolean isTouching() {
        return touching;
    }

}
