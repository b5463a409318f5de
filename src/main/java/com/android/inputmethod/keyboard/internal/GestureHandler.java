package com.android.inputmethod.keyboard.internal;

import android.os.Message;
import android.os.SystemClock;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.keyboard.PointerTrackerListener;
import com.android.inputmethod.latin.utils.LeakGuardHandlerWrapper;

/**
 * The timers of the main keyboard's touch handling: key repeat, long press, the typing state
 * (which fades keys with an alternative code while the user types) and the periodic update of a
 * gesture in progress.
 */
public final class GestureHandler extends LeakGuardHandlerWrapper<MainKeyboardView>
        implements PointerTrackerListener {
    private static final int MSG_TYPING_STATE_EXPIRED = 0;
    private static final int MSG_REPEAT_KEY = 1;
    private static final int MSG_LONGPRESS_KEY = 2;
    private static final int MSG_UPDATE_BATCH_INPUT = 3;

    private final int ignoreAltCodeKeyTimeout;
    private final int gestureRecognitionUpdateTime;

    public GestureHandler(MainKeyboardView ownerInstance, int ignoreAltCodeKeyTimeout,
                          int gestureRecognitionUpdateTime) {
        super(ownerInstance);
        this.ignoreAltCodeKeyTimeout = ignoreAltCodeKeyTimeout;
        this.gestureRecognitionUpdateTime = gestureRecognitionUpdateTime;
    }

    @Override
    public void handleMessage(Message msg) {
        final MainKeyboardView keyboardView = getOwnerInstance();
        if (keyboardView == null) {
            return;
        }
        final PointerTracker tracker = (PointerTracker) msg.obj;
        switch (msg.what) {
            case MSG_TYPING_STATE_EXPIRED:
                keyboardView.fadeInAltCodeKey();
                break;
            case MSG_REPEAT_KEY:
                tracker.onKeyRepeat(msg.arg1, msg.arg2);
                break;
            case MSG_LONGPRESS_KEY:
                tracker.onLongPressed();
                keyboardView.onLongPressKey(tracker);
                break;
            case MSG_UPDATE_BATCH_INPUT:
                tracker.updateBatchInputByTimer(SystemClock.uptimeMillis());
                onPointerStart(tracker);
                break;
            default:
                break;
        }
    }

    /**
     * @return true while the user is typing (a key was typed within ignoreAltCodeKeyTimeout).
     */
    @Override
    public boolean isActive() {
        return hasMessages(MSG_TYPING_STATE_EXPIRED);
    }

    /**
     * A key was typed: keys with an alternative code fade out until typing pauses.
     */
    @Override
    public void onKeyDetected(Key typedKey) {
        final MainKeyboardView keyboardView = getOwnerInstance();
        if (keyboardView == null || typedKey == null) {
            return;
        }
        if (typedKey.isModifier() || typedKey.altCodeWhileTyping()) {
            return;
        }
        final boolean isTyping = isActive();
        removeMessages(MSG_TYPING_STATE_EXPIRED);
        sendMessageDelayed(obtainMessage(MSG_TYPING_STATE_EXPIRED), ignoreAltCodeKeyTimeout);
        if (!isTyping) {
            keyboardView.fadeOutAltCodeKey();
        }
    }

    /**
     * Starts (or continues) the key repeat of the tracker's key.
     */
    @Override
    public void onPointerPosition(PointerTracker tracker, int repeatCount, int delay) {
        final Key key = tracker.getKey();
        if (key == null || delay == 0) {
            return;
        }
        sendMessageDelayed(obtainMessage(MSG_REPEAT_KEY, repeatCount, key.getCode(), tracker),
                delay);
    }

    /**
     * Starts the long press timer of the tracker's key.
     */
    @Override
    public void onPointerProgress(PointerTracker tracker, int delay) {
        onPointerHold(tracker);
        if (delay <= 0) {
            return;
        }
        sendMessageDelayed(obtainMessage(MSG_LONGPRESS_KEY, tracker), delay);
    }

    /**
     * Cancels the tracker's long press timer.
     */
    @Override
    public void onPointerHold(PointerTracker tracker) {
        removeMessages(MSG_LONGPRESS_KEY, tracker);
    }

    /**
     * The tracker left its key: its repeat and long press stop.
     */
    @Override
    public void onPointerLeave(PointerTracker tracker) {
        removeMessages(MSG_REPEAT_KEY, tracker);
        removeMessages(MSG_LONGPRESS_KEY, tracker);
    }

    /**
     * Schedules the next update of the tracker's gesture.
     */
    @Override
    public void onPointerStart(PointerTracker tracker) {
        if (gestureRecognitionUpdateTime <= 0) {
            return;
        }
        removeMessages(MSG_UPDATE_BATCH_INPUT, tracker);
        sendMessageDelayed(obtainMessage(MSG_UPDATE_BATCH_INPUT, tracker),
                gestureRecognitionUpdateTime);
    }

    @Override
    public void onPointerRelease(PointerTracker tracker) {
        removeMessages(MSG_UPDATE_BATCH_INPUT, tracker);
    }

    /**
     * A gesture started: no key of any pointer repeats or waits for a long press any more.
     */
    @Override
    public void onGestureCancel() {
        removeMessages(MSG_REPEAT_KEY);
        removeMessages(MSG_LONGPRESS_KEY);
    }

    /**
     * The gesture ended: no more periodic updates.
     */
    @Override
    public void onGestureEnd() {
        removeMessages(MSG_UPDATE_BATCH_INPUT);
    }

    /**
     * A new keyboard: pending long presses belong to keys that are gone.
     */
    public void cancelPendingMessages() {
        removeMessages(MSG_LONGPRESS_KEY);
    }

    public boolean hasPendingGesture() {
        return hasMessages(MSG_REPEAT_KEY);
    }

    public void cancelPendingGesture() {
        removeMessages(MSG_REPEAT_KEY);
    }

    public void resetGesture() {
        removeMessages(MSG_UPDATE_BATCH_INPUT);
        removeMessages(MSG_TYPING_STATE_EXPIRED);
    }

    public void cancelAllMessages() {
        removeMessages(MSG_TYPING_STATE_EXPIRED);
        removeMessages(MSG_REPEAT_KEY);
        removeMessages(MSG_LONGPRESS_KEY);
        removeMessages(MSG_UPDATE_BATCH_INPUT);
    }
}
