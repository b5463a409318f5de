package com.android.inputmethod.keyboard.internal;

import android.os.Message;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.utils.LeakGuardHandlerWrapper;

/**
 * Delayed dismissals of what the main keyboard draws over itself: a key's preview after the key
 * went up, and the gesture's floating word after it lingered.
 */
public final class MoreKeysHandler extends LeakGuardHandlerWrapper<MainKeyboardView> {
    private static final int MSG_DISMISS_KEY_PREVIEW = 0;
    private static final int MSG_DISMISS_GESTURE_FLOATING_PREVIEW = 1;

    public MoreKeysHandler(MainKeyboardView ownerInstance) {
        super(ownerInstance);
    }

    @Override
    public void handleMessage(Message msg) {
        final MainKeyboardView keyboardView = getOwnerInstance();
        if (keyboardView == null) {
            return;
        }
        switch (msg.what) {
            case MSG_DISMISS_KEY_PREVIEW:
                keyboardView.dismissKeyPreview((Key) msg.obj);
                break;
            case MSG_DISMISS_GESTURE_FLOATING_PREVIEW:
                keyboardView.showGestureTrail(null, true);
                break;
            default:
                break;
        }
    }

    public void postDismissKeyPreview(long delay, Key key) {
        sendMessageDelayed(obtainMessage(MSG_DISMISS_KEY_PREVIEW, key), delay);
    }

    public void postDismissGestureFloatingPreview(long delay) {
        removeMessages(MSG_DISMISS_GESTURE_FLOATING_PREVIEW);
        sendMessageDelayed(obtainMessage(MSG_DISMISS_GESTURE_FLOATING_PREVIEW), delay);
    }

    public void cancelAllMessages() {
        removeMessages(MSG_DISMISS_KEY_PREVIEW);
        removeMessages(MSG_DISMISS_GESTURE_FLOATING_PREVIEW);
    }
}
