/*
 * Handles every touch on an EmotionSuggestionView by hit-testing its visible children. The child
 * under the finger is marked selected and pressed and the others are cleared, so the highlight
 * follows a sliding finger. On release the highlight is cleared and the child under the finger, if
 * any, gets its click; a cancel only clears.
 */
package com.baidu.simeji.emotion;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class SuggestionTouchListener implements View.OnTouchListener {

    final EmotionSuggestionView suggestionView;

    SuggestionTouchListener(EmotionSuggestionView v) {
        this.suggestionView = v;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int count = suggestionView.getChildCount();
        View clickedView = null;
        int action = event.getActionMasked();
        Rect hitRect = new Rect();
        // The event coordinates are relative to the row, the same frame as the children's hit
        // rectangles.
        int x = (int) event.getX();
        int y = (int) event.getY();
        for (int i = 0; i < count; i++) {
            View v2 = suggestionView.getChildAt(i);
            if (v2.getVisibility() != View.VISIBLE) {
                continue;
            }
            v2.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                v2.setSelected(true);
                v2.setPressed(true);
                clickedView = v2;
            } else {
                v2.setSelected(false);
                v2.setPressed(false);
            }
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            for (int i = 0; i < count; i++) {
                View v2 = suggestionView.getChildAt(i);
                if (v2.getVisibility() != View.VISIBLE) {
                    continue;
                }
                v2.setPressed(false);
                v2.setSelected(false);
            }
            if (clickedView != null && action == MotionEvent.ACTION_UP) {
                clickedView.callOnClick();
            }
        }
        // Consumes every event, so the row keeps getting the whole gesture up to the release.
        return true;
    }
}
