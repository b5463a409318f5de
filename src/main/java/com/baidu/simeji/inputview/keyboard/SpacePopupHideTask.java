/*
 * Ends the space-label highlight once AbstractKeyboardView's two-second delay passes: it clears
 * the flag and redraws the key, and that redraw starts the fade back to the resting alpha.
 */
package com.baidu.simeji.inputview.keyboard;

import com.android.inputmethod.keyboard.Key;

class SpacePopupHideTask implements Runnable {
    final AbstractKeyboardView view;
    final Key key;

    SpacePopupHideTask(AbstractKeyboardView view, Key key) {
        this.view = view;
        this.key = key;
    }

    @Override
    public void run() {
        view.spaceHighlighted = false;
        view.invalidateKey(key);
    }
}
