package com.duapps.resultcard.ui;

import android.view.View;
import android.view.animation.Animation;

import com.duapps.resultcard.anim.AnimationListenerAdapter;

/**
 * The header has slid out: it stays hidden.
 */
class ExitAnimationListener extends AnimationListenerAdapter {
    final SingleCardResultPageLayout layout;

    ExitAnimationListener(SingleCardResultPageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.headContent.setVisibility(View.GONE);
    }
}
