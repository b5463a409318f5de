package com.baidu.simeji.inputview.keyboard;

import com.android.inputmethod.keyboard.Key;

/**
 * One fade step: lowers space alpha by 10 and redraws the key.
 */
class SpaceFadeTask implements Runnable {
    final AbstractKeyboardView view;
    final Key key;

    SpaceFadeTask(AbstractKeyboardView view, Key key) {
        this.view = view;
        this.key = key;
    }

    @Override
    public void run() {
        view.spaceAlpha -= 10;
        view.invalidateKey(key);
    }
}
