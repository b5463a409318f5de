/*
 * Drives a dynamic theme's tilt animation. When the host is dynamic, prepare subscribes to start
 * and finish events, and release unsubscribes and frees the animated drawable. Each event is
 * posted to the main thread as a DynamicStartStopTask, which calls startAnimation or
 * stopAnimation. These methods feed accelerometer tilt through a lazily built RotateManager and
 * ThemeRotateListener into the AnimatedThemeDrawable. The static updateForTheme pauses the current
 * theme's controller at once, or resumes it after a delay through one shared task.
 */
package com.baidu.simeji.theme.dynamic;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.baidu.simeji.DynamicEvent;
import com.baidu.simeji.EventListener;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.ListenerRegistry;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.util.MainThreadHandler;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.theme.animation.AnimatedThemeDrawable;
import com.baidu.simeji.theme.rotation.RotateManager;
import com.baidu.simeji.theme.rotation.ThemeRotateListener;
import com.baidu.simeji.util.LogUtils;

/**
 * 接收并处理动态主题相关的事件
 * 注册监听器事件，负责触发传感器监听
 */
public class DynamicFeatureController implements EventListener, DynamicController {

    @NonNull
    DynamicThemeHost host;

    private RotateManager rotationManager;

    /**
     * A single shared instance, so that updateForTheme(true) can cancel a resume that
     * updateForTheme(false) scheduled earlier.
     */
    private static Runnable resumeTask = new DynamicResumeTask();

    public DynamicFeatureController(@NonNull DynamicThemeHost host) {
        this.host = host;
    }

    public void prepare() {
        LogUtils.debugTagged("DynamicFeatureController", "prepare");
        if (host.isDynamic()) {
            // 注册DynamicEvent监听器
            ListenerRegistry.getInstance().addListener(this, DynamicEvent.KEY_START);
            ListenerRegistry.getInstance().addListener(this, DynamicEvent.KEY_FINISH);

            SimejiIME ime = InputViewController.getInstance().getIme();
            // If the input view is already showing, the animation starts here instead of waiting
            // for a start event.
            if (ime != null && ime.isInputViewShown()) {
                startAnimation();
            }
        }
    }

    @Override
    public void pause() {
        setPaused(true);
    }

    @Override
    public void resume() {
        setPaused(false);
    }

    public void release() {
        LogUtils.debugTagged("DynamicFeatureController", "release");
        if (host.isDynamic()) {
            ListenerRegistry.getInstance().removeListener(this, DynamicEvent.KEY_START);
            ListenerRegistry.getInstance().removeListener(this, DynamicEvent.KEY_FINISH);
            stopAnimation();
            Drawable d = host.getDrawable();
            if (d != null && (d instanceof AnimatedThemeDrawable)) {
                ((AnimatedThemeDrawable)d).release();
            }
        }
    }

    /**
     * Does nothing unless the host drawable is an AnimatedThemeDrawable. The RotateManager and its
     * listener are built once, bound to the drawable seen on the first call, and later calls reuse
     * them. Each start resets the rotation index to the middle step, for example 10 for 20 steps,
     * before sampling begins.
     */
    final void startAnimation() {
        LogUtils.debugTagged("DynamicFeatureController", "start");
        Drawable d = host.getDrawable();
        if (d != null && d instanceof AnimatedThemeDrawable) {
            AnimatedThemeDrawable drawable = (AnimatedThemeDrawable)d;
            if (rotationManager == null) {
                rotationManager = new RotateManager(IMEManager.app);
                rotationManager.setListener(new ThemeRotateListener(drawable, drawable.getSteps()));
            }
            rotationManager.setIndex(drawable.getSteps() / 2);
            rotationManager.start();
        }
    }

    /**
     * Stops sampling but keeps the RotateManager for the next start, then stops the drawable.
     */
    final void stopAnimation() {
        LogUtils.debugTagged("DynamicFeatureController", "stop");
        if (rotationManager != null) {
            rotationManager.stop();
        }

        Drawable d = host.getDrawable();
        if (d instanceof AnimatedThemeDrawable) {
            ((AnimatedThemeDrawable)d).stop();
        }
    }

    /**
     * Pauses or resumes the drawable and passes the same flag to the rotation listener, where true
     * makes it ignore tilt. The listener index is then synced to the drawable's current frame, so
     * rotation continues from the frame on screen.
     */
    private void setPaused(boolean pause) {
        LogUtils.debugTagged("DynamicFeatureController", "pauseOrResume pause: " + pause);
        Drawable d = host.getDrawable();
        if (d instanceof AnimatedThemeDrawable) {
            AnimatedThemeDrawable drawable = (AnimatedThemeDrawable)d;
            drawable.setPaused(pause);
            if (rotationManager != null) {
                rotationManager.setEnabled(pause);
                rotationManager.setIndex(drawable.currentIndex);
            }
        }
    }

    @Override
    public void onEvent(DynamicEvent event) {
        LogUtils.debugTagged("DynamicFeatureController", "onDispose: " + event);
        // 启动动画
        if (event == DynamicEvent.KEY_START) {
            scheduleToggle(true);
        } else if (event == DynamicEvent.KEY_FINISH) {
            scheduleToggle(false);
        }
    }

    /**
     * Start and stop run later on the main-thread handler, not on the thread that delivered the
     * event.
     */
    private void scheduleToggle(boolean start) {
        MainThreadHandler.getInstance().post(new DynamicStartStopTask(this, start));
    }

    /**
     * When dispose is true, cancels any pending resume first so it cannot undo the pause, then
     * pauses at once. Otherwise it schedules a resume after 1000 ms. Themes that are not dynamic
     * hosts are ignored.
     */
    public static void updateForTheme(boolean dispose) {
        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null && theme instanceof DynamicThemeHost) {
            DynamicThemeHost dth = (DynamicThemeHost)theme;
            if (dth.isDynamic()) {
                if (dispose) {
                    MainThreadHandler.cancel(resumeTask);
                    DynamicController dc = dth.getController();
                    dc.pause();
                } else {
                    MainThreadHandler.postDelayed(resumeTask, 1000);
                }
            }
        }
    }
}
