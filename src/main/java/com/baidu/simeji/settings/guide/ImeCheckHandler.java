/*
 * Checks every 200 ms whether the keyboard has been enabled, holding the guide activity through
 * LeakGuardHandlerWrapper. When InputMethodUtils reports it enabled, the activity is started again
 * with CLEAR_TOP and NEW_TASK to bring the guide back to the front. Until then each check
 * schedules the next, and cancelCheck drops the pending one.
 */
package com.baidu.simeji.settings.guide;

import android.content.Intent;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.utils.InputMethodUtils;
import com.android.inputmethod.latin.utils.LeakGuardHandlerWrapper;

final class ImeCheckHandler extends LeakGuardHandlerWrapper<GuidingForUserActivity> {

    private static final int ACTION_CHECK_IME_SELECTED = 0;

    private final InputMethodManager imm;

    public ImeCheckHandler(final GuidingForUserActivity target, final InputMethodManager imm) {
        super(target);
        this.imm = imm;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);

        final GuidingForUserActivity target = getOwnerInstance();
        // With a null owner nothing is rescheduled, so the checks stop.
        if (target != null) {
            switch (msg.what) {
                case ACTION_CHECK_IME_SELECTED:
                    if (InputMethodUtils.isImeEnabled(target, imm)) {
                        /*
                         * 条件满足后，将引导页面重新带到前台
                         */
                        try {
                            // Reuses the activity's own intent when it has one, so the guide
                            // reopens with the same extras.
                            Intent intent = target.getIntent();
                            if (intent == null) {
                                intent = new Intent(target, GuidingForUserActivity.class);
                            }
                            // CLEAR_TOP removes any activities stacked above the guide in its
                            // task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            target.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        scheduleCheck();    // 等待一定时间之后再做下一次检查
                    }
                    break;
            }
        }
    }

    /**
     * Each call queues another message, so calling twice runs two chains of checks unless
     * cancelCheck clears them.
     */
    public void scheduleCheck() {
        sendMessageDelayed(obtainMessage(ACTION_CHECK_IME_SELECTED), 200L);
    }

    public void cancelCheck() {
        removeMessages(ACTION_CHECK_IME_SELECTED);
    }

}
