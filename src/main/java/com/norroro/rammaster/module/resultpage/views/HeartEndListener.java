/*
 * When an animation ends, clears every listener from the heart view's scaleAnimator so none fire
 * again, then calls startDelayed(5000L) on its heartAnimator.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HeartEndListener extends AnimatorListenerAdapter {
	final EmojiHeartView heartView;
	HeartEndListener(EmojiHeartView view) {
		this.heartView = view;
	}

	public final void onAnimationEnd(Animator animation) {
		heartView.scaleAnimator.removeAllListeners();
		heartView.heartAnimator.startDelayed(5000L);
	}
}
