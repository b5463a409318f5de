/*
 * Draws one bitmap many times, once per animated copy, with each copy's motion driven by animators
 * built from a keyboard animation config. startAnimations builds one AnimatorSet per copy and
 * targets it at an AnimatorProxy, then keeps each proxy in a locked list that draw walks on every
 * frame. A listener on each set removes its proxy when the set ends. A separate loop animator
 * either calls startAnimations again after finishDelay or tells the listener that playback
 * finished. release cancels everything, and after it the proxy list accepts no more additions or
 * removals.
 */
package com.baidu.simeji.theme.drawable.animators;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.baidu.simeji.common.util.CommonUtils;
import com.baidu.simeji.common.util.ResourceUtils;
import com.baidu.simeji.inputview.keyboard.KeyboardAnimationConfig;
import com.baidu.simeji.inputview.keyboard.KeyframeSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as Drawable.Callback, so invalidations and schedules from child drawables reach this
 * drawable's own host.
 */
public class BitmapAnimatorDrawable extends Drawable implements Drawable.Callback {
    /**
     * Read by draw and changed by addProxy, removeProxy and release, always while holding this
     * object's lock.
     */
    private final List<AnimatorProxy> proxies = new ArrayList<>();
    private AnimatorDrawableListener listener;
    private final Bitmap bitmap;
    /**
     * Holds either the restart timer or the finish timer from the latest startAnimations call, and
     * is replaced each call.
     */
    private ValueAnimator loopAnimator;
    /**
     * Once set by release, addProxy and removeProxy return at once, so listeners that fire late
     * cannot change the list.
     */
    private boolean released;

    private KeyboardAnimationConfig config;

    /**
     * Takes an already decoded bitmap instead of resolving config.drawableName from resources.
     */
    BitmapAnimatorDrawable(Bitmap bitmap, KeyboardAnimationConfig config) {
        this.config = config;
        this.bitmap = bitmap;
    }

    public BitmapAnimatorDrawable(Context context, KeyboardAnimationConfig config) {
        this.config = config;
        // A result of 0 means no drawable resource has that name; the bitmap then stays null, so
        // startAnimations does nothing and the first draw releases and reports finished.
        int resourceId = ResourceUtils.getIdentifier(context, "drawable", this.config.drawableName);
        if (resourceId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        } else {
            // TODO: 没有动画绘制时的行为，是否需要填充drawable?? 注意，没有就是没有
            bitmap = null;
        }
    }

    /**
     * proxy list的操作应该要线程同步
     */
    private void addProxy(AnimatorProxy proxy) {
        // The released check sits outside the lock, so a call racing with release can still slip
        // in.
        if (released) {
            // 被释放了不允许再加入任何proxy
            return;
        }
        synchronized (this) {
            proxies.add(proxy);
        }
    }

    /**
     * proxy list的操作应该要线程同步
     */
    final void removeProxy(AnimatorProxy proxy) {
        // Called from ProxyAnimatorListener when a copy's set ends or is cancelled.
        if (released) {
            // 被释放了不允许再移除任何proxy
            return;
        }
        // Cancelled before the lock is taken, so animator callbacks do not run while the lock is
        // held.
        proxy.cancelAnimator();
        synchronized (this) {
            proxies.remove(proxy);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // With no usable bitmap there is nothing to draw, so all animators stop and the listener
        // hears "finished" straight away.
        if (bitmap == null || bitmap.isRecycled()) {
            release();
            notifyFinished();
            return;
        }
        // The lock keeps removeProxy from changing the list while it is being iterated.
        synchronized (this) {
            for (AnimatorProxy proxy : proxies) {
                proxy.draw(canvas, bitmap);
            }
        }
    }

    public void startAnimations() {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Animators are created and started here, so this needs the main thread.
        CommonUtils.checkMainThread();
        int perLoopDuration = config.duration.getValue();
        int finishDelay = config.finishDelay;
        int loop = config.instanceCount.getValue();
        // 开启动画
        for (int i = 0; i < loop; i++) {
            // One proxy per copy; instanceCount 3 gives three copies, each with its own
            // AnimatorSet.
            AnimatorProxy proxy = new AnimatorProxy(this, bitmap);

            AnimatorSet animatorSet = new AnimatorSet();

            int animatorCount = config.keyframes.size();
            List<Animator> animatorList = new ArrayList<>();
            int maxDuration = perLoopDuration;
            for (int j = 0; j < animatorCount; j++) {
                KeyframeSpec keyFrameSpec = config.keyframes.get(j);
                ObjectAnimator animator = null;
                // Only "float" and "int" produce an animator; any other valueType leaves it null
                // and that keyframe is skipped. The from and to values must box to Float or
                // Integer, or the cast throws.
                switch (keyFrameSpec.valueType) {
                    case "float":
                        // The target is null here because animatorSet.setTarget(proxy) later
                        // points every child at the proxy.
                        animator = ObjectAnimator.ofFloat(null, keyFrameSpec.propertyName,
                                (Float) keyFrameSpec.from.getValue(), (Float) keyFrameSpec.to.getValue());
                        break;
                    case "int":
                        animator = ObjectAnimator.ofInt(null, keyFrameSpec.propertyName,
                                (Integer) keyFrameSpec.from.getValue(), (Integer) keyFrameSpec.to.getValue());
                        break;
                }

                if (animator != null) {
                    int keyFrameDuration = keyFrameSpec.duration.getValue();
                    int startDelay = keyFrameSpec.startDelay.getValue();
                    // 如果keyFrameDuration为0，表示该动画享受一整个周期
                    if (keyFrameDuration == 0) {
                        // Example: perLoopDuration 1000 and startDelay 200 give 800, so the
                        // keyframe ends exactly when the loop does.
                        keyFrameDuration = perLoopDuration - startDelay;
                    }
                    // Starts from perLoopDuration, so with per-loop 1000 and keyframes of 800 and
                    // 1500 the empty animator lasts 1500.
                    maxDuration = Math.max(maxDuration, keyFrameDuration);
                    animator.setDuration(keyFrameDuration);

                    // start delay以keyframe的startDelay为准（不包含keyframeSet内的startDelay）
                    animator.setStartDelay(startDelay);
                    animator.setRepeatCount(keyFrameSpec.repeatCount.getValue());

                    animator.setInterpolator(keyFrameSpec.interpolator);
                    animatorList.add(animator);
                }

            }
            // 一个动画的填充时间至少也应该是一个周期
            // 为了完成animatorset，这里添加了一个空动画
            int emptyDuration = maxDuration;
            // If both the loop and every keyframe last 0, this copy is neither started nor added,
            // so it never draws.
            if (emptyDuration != 0) {
                ValueAnimator emptyAnimator = ValueAnimator.ofInt(0, 1);
                // When this empty animator ends, the proxy leaves the list, even if a repeating
                // keyframe would still be running.
                emptyAnimator.addListener(new ProxyAnimatorListener(this, proxy));
                emptyAnimator.setDuration(emptyDuration);
                animatorList.add(emptyAnimator);

                // 把所有动画设置到animatorset
                animatorSet.playTogether(animatorList);

                animatorSet.setTarget(proxy);
                // start delay以keyframeset的startDelay为准
                animatorSet.setStartDelay(config.startDelay.getValue());
                animatorSet.start();
                // Stored so that removeProxy and release can cancel this set through the proxy.
                proxy.setAnimator(animatorSet);
                addProxy(proxy);
            }
        }
        // 管理循环周期
        if (loopAnimator != null) {
            // Stops the previous cycle's timer so that only one timer drives restarts or
            // finishing.
            loopAnimator.cancel();
        }
        // 根据finishdelay判断是否准备重新开始动画
        if (finishDelay > 0) {
            // With finishDelay 500, startAnimations runs again 500 ms after this call, regardless
            // of how long the copies take.
            loopAnimator = ValueAnimator.ofInt(0, 1);
            loopAnimator.addListener(new RestartAnimatorListener(this));
            loopAnimator.setDuration(finishDelay);
            loopAnimator.start();
        } else {
            // 开启一个动画，它的时间即为duration所限制的整个周期的时间
            // 这个动画时间到了之后，animatordrawable表示自己结束播放
            loopAnimator = ValueAnimator.ofInt(0, 1);
            // With no finishDelay, the listener is told "finished" after one loop duration, even
            // if longer keyframes are still drawing.
            loopAnimator.addListener(new FinishAnimatorListener(this));
            loopAnimator.setDuration(perLoopDuration);
            loopAnimator.start();
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Pixels may be partly transparent, so the platform must not treat this drawable as
        // opaque.
        return PixelFormat.UNKNOWN;
    }

    public void setListener(AnimatorDrawableListener listener) {
        this.listener = listener;
    }

    /**
     * Child drawables pass null or themselves here; either way the whole drawable is redrawn.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    /**
     * Called from draw when the bitmap is unusable and from FinishAnimatorListener when a cycle's
     * timer ends.
     */
    final void notifyFinished() {
        if (listener != null) {
            listener.onAnimationFinished(this);
        }
    }

    public void release() {
        // Set before the loop so that removeProxy calls caused by cancelling return early instead
        // of changing the list mid-iteration.
        released = true;
        synchronized (this) {
            for (AnimatorProxy proxy : proxies) {
                proxy.cancelAnimator();
            }
            proxies.clear();
        }
        if (loopAnimator != null) {
            loopAnimator.cancel();
            loopAnimator = null;
        }
    }
}
