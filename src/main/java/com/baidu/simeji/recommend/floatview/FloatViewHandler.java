package com.baidu.simeji.recommend.floatview;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the timed sequence after show. Shakes come at 2 s and 3 s, the note at 4.2 s, and hiding at
 * 9.2 s.
 */
class FloatViewHandler extends Handler {
    final FloatViewManager manager;

    FloatViewHandler(FloatViewManager manager) {
        this.manager = manager;
    }

    // 110: bounce, 111: shake, 112: show the note, 113: hide the note
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 110:
                if (!(this.manager.floatContainer == null || this.manager.floatView == null)) {
                    this.manager.floatView.startBounceAnimation();
                    return;
                }
                return;
            case 111:
                if (!(this.manager.floatContainer == null || this.manager.floatView == null)) {
                    // shakeCount starts at 0, so two fades run before the note is queued.
                    if (this.manager.shakeCount < 2) {
                        FloatViewManager floatViewManager = this.manager;
                        floatViewManager.shakeCount++;
                        this.manager.floatView.startFadeAnimation();
                        sendEmptyMessageDelayed(111, 1000);
                        return;
                    }
                    sendEmptyMessageDelayed(112, 200);
                    return;
                }
                return;
            case 112:
                // Prevents a second note window if 112 arrives while one is shown.
                if (!this.manager.noteShown) {
                    this.manager.showNote();
                    this.manager.noteShown = true;
                    this.manager.noteAutoShown = true;
                    sendEmptyMessageDelayed(113, 5000);
                    return;
                }
                return;
            case 113:
                this.manager.hideNote();
                // Relies on floatHeartView still being set. Exits and guide launches remove 113
                // before clearing it.
                this.manager.floatHeartView.startAnimation();
                return;
            default:
                return;
        }
    }
}
