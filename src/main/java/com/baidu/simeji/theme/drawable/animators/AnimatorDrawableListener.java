package com.baidu.simeji.theme.drawable.animators;

/**
 * Told when a BitmapAnimatorDrawable has played its period and drawn its last frame.
 */
public interface AnimatorDrawableListener {
    void onAnimationFinished(BitmapAnimatorDrawable drawable);
}
