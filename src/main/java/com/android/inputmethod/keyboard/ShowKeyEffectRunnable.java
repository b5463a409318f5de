package com.android.inputmethod.keyboard;

import com.baidu.simeji.inputview.keyboard.KeyEffect;

import java.util.List;

/**
 * Plays the tap effect on a key's centre, as if it were tapped; used to show off a theme's effect
 * right after it is chosen.
 */
class ShowKeyEffectRunnable implements Runnable {
    private final MainKeyboardView view;
    private final List<KeyEffect> keyEffects;
    private final Key key;

    ShowKeyEffectRunnable(MainKeyboardView view, List<KeyEffect> keyEffects, Key key) {
        this.view = view;
        this.keyEffects = keyEffects;
        this.key = key;
    }

    @Override
    public void run() {
        if (keyEffects == null || keyEffects.isEmpty()) {
            return;
        }
        view.onCoordinates(key.getX() + key.getWidth() / 2 + view.getPaddingLeft(),
                key.getY() + key.getHeight() / 2 + view.getPaddingTop());
    }
}
