/*
 * Handles the cursor view's delete control. A tap only records a statistic, while a long press
 * deletes through the owner's input connection and ends selection mode.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.view.KeyEvent;
import android.view.View;

import com.android.inputmethod.latin.FeedbackManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.widget.ClickAndLongClickListener;

class CandidateCursorBackspaceListener implements ClickAndLongClickListener {

    final CandidateCursorView owner;

    CandidateCursorBackspaceListener(CandidateCursorView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        StatisticReporter.recordStatistic(100375);
    }

    @Override
    public boolean onLongClick(View v) {
        // Without an input connection nothing can be sent, so the long press is left unconsumed.
        if (owner.inputConnection == null) {
            return false;
        }

        owner.pasteButton.setPressed(false);

        FeedbackManager.getInstance().playKeyFeedback();
        // A down event followed by an up event forms one full key press, so each long press sends
        // one delete.
        owner.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        owner.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        if (owner.selectMode) {
            // The flag is true inside this branch, so negating it clears it before the colours are
            // refreshed.
            owner.selectMode = !owner.selectMode;
            owner.updateSelectionColors();
        }
        return true;
    }
}
