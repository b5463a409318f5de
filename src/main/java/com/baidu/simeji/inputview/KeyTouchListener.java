package com.baidu.simeji.inputview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardActionListener;

/**
 * Makes a plain view act as a key: the key code is the view's Integer tag (or the default code
 * when it has none). Pressing sends the code, holding repeats it like a keyboard key, and
 * letting go releases it.
 */
public class KeyTouchListener implements View.OnTouchListener {
    private static final long REPEAT_START_DELAY = 400;
    private static final long REPEAT_INTERVAL = 50;

    private final int defaultCode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private KeyboardActionListener keyboard = KeyboardActionListener.EMPTY_LISTENER;
    private RepeatTask repeatTask;

    public KeyTouchListener(Context context, int defaultCode) {
        this.defaultCode = defaultCode;
    }

    public void setKeyboard(KeyboardActionListener keyboard) {
        this.keyboard = keyboard != null ? keyboard : KeyboardActionListener.EMPTY_LISTENER;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int code = getCode(v);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                keyboard.onPressKey(code, 0, true);
                keyboard.onCodeInput(code, -1, -1, false);
                cancelRepeat();
                repeatTask = new RepeatTask(code);
                handler.postDelayed(repeatTask, REPEAT_START_DELAY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                cancelRepeat();
                keyboard.onReleaseKey(code, false);
                return true;
            default:
                return true;
        }
    }

    private int getCode(View v) {
        final Object tag = v.getTag();
        return tag instanceof Integer ? (Integer) tag : defaultCode;
    }

    private void cancelRepeat() {
        if (repeatTask != null) {
            handler.removeCallbacks(repeatTask);
            repeatTask = null;
        }
    }

    /**
     * Sends the code again every REPEAT_INTERVAL while the finger stays down.
     */
    private final class RepeatTask implements Runnable {
        private final int code;
        private int repeatCount;

        RepeatTask(int code) {
            this.code = code;
        }

        @Override
        public void run() {
            repeatCount++;
            keyboard.onPressKey(code, repeatCount, true);
            keyboard.onCodeInput(code, -1, -1, true);
            handler.postDelayed(this, REPEAT_INTERVAL);
        }
    }
}
