/*
 * Rotates the heart icon on each frame in proportion to how far the scale has moved from the start
 * scale.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.ValueAnimator;

class HeartRotationListener implements ValueAnimator.AnimatorUpdateListener {
	final HeartBounceListener parent;
	final Float startValue;
	HeartRotationListener(HeartBounceListener parent, Float startValue) {
		this.parent = parent;
		this.startValue = startValue;
	}

	public void onAnimationUpdate(ValueAnimator animation) {
		final float curValue = (Float)animation.getAnimatedValue();
		final float maxRotate = 45.0F / Math.abs(startValue.floatValue() - startValue.floatValue() * 0.85F);
		// At the start scale the icon sits at -45 degrees and at 85% of it at -90; for start 1.0
		// and value 0.935 it is -64.5.
		float rotation = -45.0F + (curValue - startValue.floatValue()) * maxRotate;
		parent.heartView.heartIcon.setRotation(rotation);
	}
}
