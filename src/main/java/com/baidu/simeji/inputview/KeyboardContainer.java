package com.baidu.simeji.inputview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;

/**
 * Holds the main keyboard and the panels that take its place (emoji, art, symbols, menus). It
 * is always the keyboard's height, and its background follows the theme: the keyboard's
 * background behind the keyboard, the panels' background behind a panel.
 */
public class KeyboardContainer extends FrameLayout implements ThemeListener {
    private Theme theme;
    private boolean keyboardMode = true;

    public KeyboardContainer(Context context) {
        super(context);
    }

    public KeyboardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int height = KeyboardHeightHelper.getBodyHeight(getContext());
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.getInstance().registerListener(this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeManager.getInstance().unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        this.theme = theme;
        refreshBackground(true);
    }

    /**
     * @param keyboardMode true while the main keyboard (or the layout view) is shown
     */
    public void setKeyboardMode(boolean keyboardMode) {
        if (this.keyboardMode != keyboardMode) {
            this.keyboardMode = keyboardMode;
            refreshBackground(true);
        }
    }

    /**
     * Sets the theme's background for the current mode. Unless forced, a background set from
     * outside (e.g. by a dialog) is kept.
     */
    public void refreshBackground(boolean force) {
        if (theme == null || (!force && getBackground() != null)) {
            return;
        }
        Drawable background = keyboardMode
                ? theme.getDrawable("keyboard", "background")
                : theme.getDrawable("convenient", "background");
        if (background == null) {
            background = theme.getDrawable("keyboard", "background");
        }
        setBackgroundDrawable(background);
    }
}
