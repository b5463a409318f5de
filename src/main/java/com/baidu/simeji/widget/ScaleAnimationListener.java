package com.baidu.simeji.widget;

import android.view.animation.Animation;

/**
 * Locks the emoji menu's selection while an item grows or shrinks, so a new pick waits until the
 * running scale has finished.
 */
class ScaleAnimationListener implements Animation.AnimationListener {
    final EmojiMenu menu;

    ScaleAnimationListener(EmojiMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        menu.locked = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        menu.locked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
