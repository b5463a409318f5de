/*
 * Turns drags on the dialog's handle into keyboard height changes. DOWN stores the start Y and
 * hides the buttons. MOVE, UP and CANCEL add the vertical distance to the content area's height,
 * save it through KeyboardHeightHelper and have the IME update its height. UP and CANCEL also
 * reset the start, show the buttons and notify of the size change. The listener always returns
 * true, so the handle consumes the whole gesture.
 */
package com.baidu.simeji.skins;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.inputview.InputViewController;

class ResizeTouchListener implements View.OnTouchListener {
    final AdjustKeyboardDialog dialog;
    final int minDelta;

    ResizeTouchListener(AdjustKeyboardDialog dialog, int minDelta) {
        this.dialog = dialog;
        this.minDelta = minDelta;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                dialog.touchStartY = (int) event.getY();
                if (dialog.buttonLayout != null) {
                    dialog.buttonLayout.setVisibility(View.INVISIBLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, so dragging up grows the keyboard: start 100,
                // now 90 gives deltaY 10 and height plus 10.
                int deltaY = dialog.touchStartY - (int) event.getY();
                if (dialog.contentLayout != null) {
                    RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) dialog.contentLayout.getLayoutParams();
                    final int currHeight = contentLp.height + deltaY;
                    final int oldHeight = contentLp.height;
                    // Small moves are ignored; with minDelta 6, a deltaY of 4 leaves the height
                    // and the saved value untouched.
                    if (Math.abs(oldHeight - currHeight) >= minDelta) {
                        KeyboardHeightHelper.setKeyboardHeight(IMEManager.app, currHeight);
                        // The layout takes the height the helper reports after saving, not the raw
                        // sum, so the view and the stored setting agree.
                        contentLp.height = KeyboardHeightHelper.getTotalHeight(IMEManager.app);
                        dialog.contentLayout.setLayoutParams(contentLp);
                        // Makes the live keyboard follow each accepted step during the drag.
                        InputViewController.getInstance().getIme().updateKeyboardHeight();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release point is applied exactly like a move, so a final step is not lost.
                deltaY = dialog.touchStartY - (int) event.getY();
                if (dialog.contentLayout != null) {
                    RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) dialog.contentLayout.getLayoutParams();
                    final int currHeight = contentLp.height + deltaY;
                    final int oldHeight = contentLp.height;
                    if (Math.abs(oldHeight - currHeight) >= minDelta) {
                        KeyboardHeightHelper.setKeyboardHeight(IMEManager.app, currHeight);
                        contentLp.height = KeyboardHeightHelper.getTotalHeight(IMEManager.app);
                        dialog.contentLayout.setLayoutParams(contentLp);
                        InputViewController.getInstance().getIme().updateKeyboardHeight();
                    }
                }
                dialog.touchStartY = 0;
                if (dialog.buttonLayout != null) {
                    dialog.buttonLayout.setVisibility(View.VISIBLE);
                }
                // Listeners are notified once per gesture, not on every move.
                InputViewController.getInstance().notifyKeyboardSizeChanged();
                break;
        }
        return true;
    }
}
