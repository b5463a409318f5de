package com.baidu.simeji.inputview.keyboard;

import com.android.inputmethod.keyboard.internal.DrawingPreviewPlacerView;
import com.android.inputmethod.latin.utils.CoordinateUtils;
import com.baidu.simeji.theme.drawable.animators.AnimatorDrawableListener;
import com.baidu.simeji.theme.drawable.animators.BitmapAnimatorDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme's tap effects, played on the drawing overlay at each touch of the keyboard. The
 * theme sets them (Theme.applyTapEffect); with none set, touches show nothing.
 */
public class TapEffect implements AnimatorDrawableListener {
    private final List<KeyEffect> keyEffects = new ArrayList<>();
    private final List<BitmapAnimatorDrawable> playing = new ArrayList<>();
    private final int[] placerOrigin = CoordinateUtils.newInstance();
    private DrawingPreviewPlacerView drawingView;
    private int nextEffect;

    public void setDrawingView(DrawingPreviewPlacerView view) {
        clear();
        drawingView = view;
    }

    /**
     * Adds (or replaces, by name) an effect of count copies of the named theme drawable.
     */
    public void setEffect(String name, String drawableName, int count) {
        for (int i = 0; i < keyEffects.size(); i++) {
            if (keyEffects.get(i).name.equals(name)) {
                keyEffects.set(i, new KeyEffect(name, drawableName, count));
                return;
            }
        }
        keyEffects.add(new KeyEffect(name, drawableName, count));
    }

    public List<KeyEffect> getKeyEffects() {
        return keyEffects;
    }

    /**
     * Plays the next effect at (x, y) of the keyboard whose window position is keyboardOrigin.
     */
    public void show(int[] keyboardOrigin, int x, int y) {
        if (drawingView == null || keyEffects.isEmpty()) {
            return;
        }
        final KeyEffect effect = keyEffects.get(nextEffect++ % keyEffects.size());
        drawingView.getLocationInWindow(placerOrigin);
        final int centerX = CoordinateUtils.x(keyboardOrigin) + x - CoordinateUtils.x(placerOrigin);
        final int centerY = CoordinateUtils.y(keyboardOrigin) + y - CoordinateUtils.y(placerOrigin);
        final BitmapAnimatorDrawable drawable = new BitmapAnimatorDrawable(drawingView.getContext(),
                effect.config);
        drawable.setBounds(centerX, centerY, centerX, centerY);
        drawable.setListener(this);
        playing.add(drawable);
        drawingView.addDrawable(drawable);
        drawable.startAnimations();
    }

    @Override
    public void onAnimationFinished(BitmapAnimatorDrawable drawable) {
        drawable.setListener(null);
        drawable.release();
        playing.remove(drawable);
        if (drawingView != null) {
            drawingView.removeDrawable(drawable);
        }
    }

    /**
     * Stops the effects playing now.
     */
    public void clear() {
        for (BitmapAnimatorDrawable drawable : new ArrayList<>(playing)) {
            onAnimationFinished(drawable);
        }
    }

    /**
     * Drops the theme's effects: touches show nothing until new ones are set.
     */
    public void reset() {
        clear();
        keyEffects.clear();
        nextEffect = 0;
    }
}
