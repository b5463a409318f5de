package com.baidu.simeji.util.interpolator;

import android.animation.TypeEvaluator;
import android.view.animation.Interpolator;

/**
 * Curves of the app's small animations.
 */
public class AnimationEvaluators {

    /**
     * The emoji pop on a tap: grows to the full scale in the first half and settles back in the
     * second, so the key ends at its normal size.
     */
    public static final Interpolator EMOJI_SCALE = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            return (float) Math.sin(Math.PI * input);
        }
    };

    /**
     * The float view dropping in: falls to its place and bounces three times, each lower.
     */
    public static final TypeEvaluator<Float> BOUNCE_OUT_FORFLOATVIEW = new TypeEvaluator<Float>() {
        private final Interpolator2 bounceOut = new Interpolator2() {
            @Override
            public float interpolate(float t) {
                if (t < 1 / 2.75f) {
                    return 7.5625f * t * t;
                } else if (t < 2 / 2.75f) {
                    t -= 1.5f / 2.75f;
                    return 7.5625f * t * t + 0.75f;
                } else if (t < 2.5f / 2.75f) {
                    t -= 2.25f / 2.75f;
                    return 7.5625f * t * t + 0.9375f;
                } else {
                    t -= 2.625f / 2.75f;
                    return 7.5625f * t * t + 0.984375f;
                }
            }
        };

        @Override
        public Float evaluate(float fraction, Float startValue, Float endValue) {
            return startValue + (endValue - startValue) * bounceOut.interpolate(fraction);
        }
    };
}
