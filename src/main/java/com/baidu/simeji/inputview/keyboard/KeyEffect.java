package com.baidu.simeji.inputview.keyboard;

import android.content.res.Resources;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * A theme's tap effect: copies of one theme drawable that pop up at the touch point, spread out
 * and fade.
 */
public class KeyEffect {
    private static final int DURATION = 500;

    public final String name;
    final KeyboardAnimationConfig config;

    /**
     * @param count how many copies each touch shows; one copy grows in place, several fly apart.
     */
    public KeyEffect(String name, String drawableName, int count) {
        this.name = name;
        config = new KeyboardAnimationConfig();
        config.drawableName = drawableName;
        config.duration = new KeyboardAnimationConfig.IntValue(DURATION, DURATION);
        config.instanceCount = new KeyboardAnimationConfig.IntValue(Math.max(1, count),
                Math.max(1, count));
        final float spread = count > 1 ? 40 * Resources.getSystem().getDisplayMetrics().density : 0;
        final KeyframeSpec scale = new KeyframeSpec("scale", "float",
                new KeyframeSpec.Value(0.3f, 0.5f, false), new KeyframeSpec.Value(0.9f, 1.2f, false));
        scale.interpolator = new DecelerateInterpolator();
        config.keyframes.add(scale);
        final KeyframeSpec alpha = new KeyframeSpec("alpha", "int",
                new KeyframeSpec.Value(255, 255, true), new KeyframeSpec.Value(0, 0, true));
        alpha.interpolator = new AccelerateInterpolator();
        config.keyframes.add(alpha);
        if (spread > 0) {
            config.keyframes.add(new KeyframeSpec("translationX", "float",
                    new KeyframeSpec.Value(0, 0, false), new KeyframeSpec.Value(-spread, spread, false)));
            config.keyframes.add(new KeyframeSpec("translationY", "float",
                    new KeyframeSpec.Value(0, 0, false), new KeyframeSpec.Value(-spread, spread, false)));
        }
    }
}
