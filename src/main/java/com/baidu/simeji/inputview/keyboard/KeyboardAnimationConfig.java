package com.baidu.simeji.inputview.keyboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One keyboard animation: the theme drawable it moves, how many copies play at once, how long a
 * period lasts and the property keyframes each copy runs. Values may be ranges, drawn anew for
 * every copy, so copies differ.
 */
public class KeyboardAnimationConfig {
    static final Random RANDOM = new Random();

    /** Name of the drawable resource the copies draw. */
    public String drawableName;
    /** Above 0: the animation restarts this long after it started; else it plays once. */
    public int finishDelay;
    public final List<KeyframeSpec> keyframes = new ArrayList<>();
    /** Length of one period in ms. */
    public IntValue duration = new IntValue(0, 0);
    /** How many copies play together. */
    public IntValue instanceCount = new IntValue(1, 1);
    public IntValue startDelay = new IntValue(0, 0);

    /**
     * An int between min and max (both included), drawn at each read.
     */
    public static final class IntValue {
        private final int min;
        private final int max;

        public IntValue(int min, int max) {
            this.min = min;
            this.max = Math.max(min, max);
        }

        public int getValue() {
            return min == max ? min : min + RANDOM.nextInt(max - min + 1);
        }
    }
}
