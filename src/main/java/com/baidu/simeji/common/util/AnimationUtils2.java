package com.baidu.simeji.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * Adding, swapping and removing the keyboard's panels, with the short fades and slides they
 * come and go with.
 */
public class AnimationUtils2 {
    private static final long FADE_DURATION = 200;

    /**
     * Puts view into container (taking it from any other parent) and makes it visible.
     */
    public static void addView(ViewGroup container, View view, ViewGroup.LayoutParams params) {
        if (view.getParent() != container) {
            detach(view);
            container.addView(view, params);
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * As addView, and the view fades in.
     */
    public static void showView(ViewGroup container, View view, ViewGroup.LayoutParams params) {
        addView(container, view, params);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(FADE_DURATION).start();
    }

    /**
     * Hides the view by taking it out of its parent: a panel is detached while another shows, so
     * it starts afresh (onAttachedToWindow) when it is shown again.
     */
    public static void hideView(View view) {
        view.animate().cancel();
        detach(view);
    }

    /**
     * Makes view the only child of container.
     */
    public static void replaceChild(ViewGroup container, View view) {
        if (view.getParent() == container && container.getChildCount() == 1) {
            return;
        }
        container.removeAllViews();
        detach(view);
        container.addView(view);
    }

    public static void removeView(View view) {
        detach(view);
    }

    /**
     * Adds the view and plays the animator (made without a target) on it.
     */
    public static void addViewWithAnimation(ViewGroup container, View view, Animator animator,
                                            ViewGroup.LayoutParams params) {
        addView(container, view, params);
        animator.setTarget(view);
        animator.start();
    }

    /**
     * Plays the animator on the view and takes the view out of its parent when it ends.
     */
    public static void removeViewWithAnimation(final View view, Animator animator) {
        animator.setTarget(view);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                detach(view);
            }
        });
        animator.start();
    }

    /**
     * Fades the text in after it changed, to draw the eye to it.
     */
    public static void animateText(TextView textView) {
        textView.setAlpha(0f);
        textView.animate().alpha(1f).setDuration(FADE_DURATION * 2).start();
    }

    /**
     * Clears what an earlier animation left on a reused page: transparency, offset and scale.
     */
    public static void init(View view) {
        view.animate().cancel();
        view.clearAnimation();
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
