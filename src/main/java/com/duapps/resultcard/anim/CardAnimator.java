package com.duapps.resultcard.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Animations of the card list page.
 */
public class CardAnimator {
    /**
     * Fades the header's portrait and title in; the listener hears the title's animation.
     */
    public static void animateHeader(Context context, View portrait, View title, int duration,
            Animation.AnimationListener listener) {
        portrait.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        AlphaAnimation portraitIn = new AlphaAnimation(0f, 1f);
        portraitIn.setDuration(duration);
        portrait.startAnimation(portraitIn);
        AlphaAnimation titleIn = new AlphaAnimation(0f, 1f);
        titleIn.setDuration(duration);
        titleIn.setStartOffset(duration / 2);
        titleIn.setAnimationListener(listener);
        title.startAnimation(titleIn);
    }

    /**
     * Bounces the slide arrow up and down a few times.
     */
    public static void animateArrow(Context context, View arrow) {
        float dy = 8 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation bounce = new TranslateAnimation(0, 0, 0, -dy);
        bounce.setDuration(400);
        bounce.setRepeatMode(Animation.REVERSE);
        bounce.setRepeatCount(5);
        arrow.startAnimation(bounce);
    }
}
