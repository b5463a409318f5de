package com.baidu.simeji.inputview.keyboard;

import android.animation.TimeInterpolator;

/**
 * One animated property of a KeyboardAnimationConfig copy: which property (of the drawing proxy:
 * "scale", "alpha", "translationX", ...), its value type ("float" or "int"), from and to, and its
 * own timing. A duration of 0 fills the rest of the period.
 */
public class KeyframeSpec {
    public String valueType;
    public String propertyName;
    public Value from;
    public Value to;
    public KeyboardAnimationConfig.IntValue duration = new KeyboardAnimationConfig.IntValue(0, 0);
    public KeyboardAnimationConfig.IntValue startDelay = new KeyboardAnimationConfig.IntValue(0, 0);
    public KeyboardAnimationConfig.IntValue repeatCount = new KeyboardAnimationConfig.IntValue(0, 0);
    public TimeInterpolator interpolator;

    public KeyframeSpec(String propertyName, String valueType, Value from, Value to) {
        this.propertyName = propertyName;
        this.valueType = valueType;
        this.from = from;
        this.to = to;
    }

    /**
     * A value between min and max, drawn at each read: a Float for "float" keyframes, an Integer
     * for "int" ones.
     */
    public static final class Value {
        private final float min;
        private final float max;
        private final boolean isInt;

        public Value(float min, float max, boolean isInt) {
            this.min = min;
            this.max = Math.max(min, max);
            this.isInt = isInt;
        }

        public Object getValue() {
            final float value = min == max ? min
                    : min + KeyboardAnimationConfig.RANDOM.nextFloat() * (max - min);
            return isInt ? (Object) Integer.valueOf(Math.round(value)) : (Object) Float.valueOf(value);
        }
    }
}
