/*
 * Gives a button pressed-text styling while a finger is down on it and restores normal styling on
 * release or cancel. The view it is attached to must be a Button, since onTouch casts it without
 * checking.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.baidu.simeji.util.TextStyleHelper;

class ButtonTouchFeedbackListener implements View.OnTouchListener {
    final LanguageViewHolder holder;
    final LanguageAdapter adapter;

    ButtonTouchFeedbackListener(LanguageViewHolder holder, LanguageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Button button = (Button) v;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                TextStyleHelper.applyPressedStyle(button);
                break;
            case MotionEvent.ACTION_UP:
                TextStyleHelper.applyNormalStyle(button);
                break;
            case MotionEvent.ACTION_CANCEL:
                TextStyleHelper.applyNormalStyle(button);
                break;
        }

        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
