package com.duapps.scene;

import android.view.View;
import android.view.animation.Animation;

import com.duapps.resultcard.anim.AnimationListenerAdapter;
import com.duapps.resultcard.ui.ResultPage;

/**
 * The cooling screen has faded out: the result page is shown in its place.
 */
class FadeOutListener extends AnimationListenerAdapter {
    final CpuCoolActivity activity;

    FadeOutListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.container.setVisibility(View.GONE);
        if (SceneConfigLoader.isFullScreen(activity, SceneType.CPU_COOLER)) {
            activity.showTitleState(13);
            activity.hideBackArrowDelayed();
        } else {
            activity.showTitleState(12);
        }
        ResultPage.show(activity);
    }
}
