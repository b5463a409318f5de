package com.android.inputmethod.keyboard.internal;

import android.view.MotionEvent;

import com.android.inputmethod.keyboard.KeyDetector;
import com.android.inputmethod.keyboard.PointerTracker;

/**
 * Touch handling for screens that cannot tell fingers apart reliably: every touch is handled as
 * one finger. A second finger going down ends the first one's key and starts a new key under it.
 */
public final class MultiTouchHandler {
    private int activePointerId = -1;

    public void processMotionEvent(MotionEvent me, KeyDetector keyDetector) {
        final PointerTracker tracker = PointerTracker.getPointerTracker(0);
        final int action = me.getActionMasked();
        final long eventTime = me.getEventTime();
        final int index = me.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = me.getPointerId(index);
                tracker.onDownEvent((int) me.getX(index), (int) me.getY(index), eventTime,
                        keyDetector);
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int activeIndex = me.findPointerIndex(activePointerId);
                if (activeIndex >= 0) {
                    tracker.onUpEvent((int) me.getX(activeIndex), (int) me.getY(activeIndex),
                            eventTime);
                }
                activePointerId = me.getPointerId(index);
                tracker.onDownEvent((int) me.getX(index), (int) me.getY(index), eventTime,
                        keyDetector);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int activeIndex = me.findPointerIndex(activePointerId);
                if (activeIndex >= 0) {
                    tracker.onMoveEvent((int) me.getX(activeIndex), (int) me.getY(activeIndex),
                            eventTime);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                if (me.getPointerId(index) == activePointerId) {
                    tracker.onUpEvent((int) me.getX(index), (int) me.getY(index), eventTime);
                    activePointerId = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activePointerId != -1) {
                    tracker.onUpEvent((int) me.getX(index), (int) me.getY(index), eventTime);
                }
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                PointerTracker.cancelAllPointerTrackers();
                activePointerId = -1;
                break;
            default:
                break;
        }
    }
}
