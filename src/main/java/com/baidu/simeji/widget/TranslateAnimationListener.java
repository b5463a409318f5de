package com.baidu.simeji.widget;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Moves an emoji menu item for real once its slide has finished: its margins become (toX, toY),
 * where the slide ended. An item sliding out (anim true) stays shown; one sliding back into the
 * corner (anim false) is hidden there.
 */
class TranslateAnimationListener implements Animation.AnimationListener {
    final EmojiMenu menu;
    final boolean anim;
    final View view;
    final int toX;
    final int toY;

    TranslateAnimationListener(EmojiMenu menu, boolean anim, View view, int toX, int toY) {
        this.menu = menu;
        this.anim = anim;
        this.view = view;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(menu.itemSize, menu.itemSize);
        lp.setMargins(toX, toY, 0, 0);
        view.setLayoutParams(lp);
        view.setVisibility(anim ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
