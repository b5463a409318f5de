/*
 * When a scaling animation ends, reloads a second ObjectAnimator with keyframes that settle at 85%
 * of the final scale and attaches a matching rotation listener.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

class HeartBounceListener extends AnimatorListenerAdapter {
	final EmojiHeartView heartView;
	final ObjectAnimator animator;
	HeartBounceListener(EmojiHeartView view, ObjectAnimator animator) {
		this.heartView = view;
		this.animator = animator;
	}

	public void onAnimationEnd(Animator animation) {
		final Float scale = (Float)((ValueAnimator) animation).getAnimatedValue();
		// For scale 1.0 the keyframes are 1.0, 0.7225, 0.935, 0.765 and 0.85; this only reloads
		// the animator and does not start it.
		animator.setFloatValues(scale, scale * 0.85F * 0.85F, scale * 0.85F * 1.1F, scale * 0.85F * 0.9F, scale * 0.85F);
		this.animator.addUpdateListener(new HeartRotationListener(this, scale));
	}
}
