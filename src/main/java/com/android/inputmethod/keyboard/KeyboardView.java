package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.baidu.simeji.preferences.PreferencesConstants;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.simejikeyboard.R;

/**
 * Draws a keyboard: each key's background from the theme (normal, functional, space bar, enter),
 * then its icon or label and hint. Keys are drawn in their own coordinates: the canvas is moved to
 * the key's top-left corner for drawKey. Follows the current theme while attached.
 */
public class KeyboardView extends View implements ThemeListener {
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    private static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    private static final int[] STATE_CHECKED_PRESSED = {android.R.attr.state_checked,
            android.R.attr.state_pressed};
    private static final int[] STATE_NORMAL = {};
    private static final String POPUP_HINT = "\u2026";

    /** Label sizes and colours; sizes follow the keyboard, colours the theme. */
    protected final KeyDrawParams keyDrawParams = new KeyDrawParams();
    private final float verticalCorrection;
    private final Paint paint = new Paint();
    private final Rect backgroundBounds = new Rect();

    private KeyboardLayout keyboard;
    private Theme theme;
    private Drawable keyBackground;
    private Drawable functionalKeyBackground;
    private Drawable spacebarBackground;
    private Drawable enterBackground;
    /** The symbol-hint switch of the input settings, read on each draw. */
    private boolean hintLabelsShown;

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardView,
                defStyle, R.style.KeyboardView);
        verticalCorrection = a.getDimension(R.styleable.KeyboardView_verticalCorrection, 0.0f);
        keyDrawParams.textColor = a.getColor(R.styleable.KeyboardView_keyTextColor, 0xFF000000);
        keyDrawParams.functionalTextColor = a.getColor(
                R.styleable.KeyboardView_functionalTextColor, keyDrawParams.textColor);
        keyDrawParams.hintLetterColor = a.getColor(R.styleable.KeyboardView_keyHintLetterColor,
                keyDrawParams.textColor);
        keyDrawParams.previewTextColor = a.getColor(R.styleable.KeyboardView_keyPreviewTextColor,
                keyDrawParams.textColor);
        a.recycle();
        paint.setAntiAlias(true);
    }

    /**
     * Draws through a hardware layer when the IME window is hardware accelerated.
     */
    public void setHardwareAcceleratedDrawingEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    public void setKeyboard(KeyboardLayout keyboard) {
        this.keyboard = keyboard;
        keyboard.applyTheme(null, keyDrawParams);
        requestLayout();
        invalidateAllKeys();
    }

    public KeyboardLayout getKeyboard() {
        return keyboard;
    }

    /**
     * @return how much touches are moved vertically before keys are looked up (negative moves
     * them up, towards what the finger covers).
     */
    public float getVerticalCorrection() {
        return verticalCorrection;
    }

    public Theme getTheme() {
        return theme;
    }

    /**
     * Takes the theme; subclasses read their drawables and colours from it.
     */
    public void setTheme(@NonNull Theme theme) {
        this.theme = theme;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        if (theme != null) {
            setTheme(theme);
        }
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

    public void setKeyBackground(Drawable background) {
        keyBackground = background;
    }

    public void setFunctionalKeyBackground(Drawable background) {
        functionalKeyBackground = background;
    }

    public void setSpacebarBackground(Drawable background) {
        spacebarBackground = background;
    }

    public void setEnterBackground(Drawable background) {
        enterBackground = background;
    }

    /**
     * @return a paint set up for the key's label, for measuring it.
     */
    public Paint getLabelPaint(Key key) {
        final Paint labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTypeface(keyDrawParams.typeface);
        labelPaint.setTextSize(key == null ? keyDrawParams.labelSize
                : key.selectTextSize(keyDrawParams));
        return labelPaint;
    }

    public void invalidateAllKeys() {
        invalidate();
    }

    public void invalidateKey(Key key) {
        if (key == null) {
            invalidateAllKeys();
            return;
        }
        final int x = key.getX() + getPaddingLeft();
        final int y = key.getY() + getPaddingTop();
        invalidate(x, y, x + key.getWidth(), y + key.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (keyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final int width = keyboard.occupiedWidth + getPaddingLeft() + getPaddingRight();
        final int height = keyboard.occupiedHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyboard == null) {
            return;
        }
        hintLabelsShown = SimejiMultiProcessPreference.getBooleanPreference(getContext(),
                PreferencesConstants.KEY_SHOW_SYMBOL_ENABLED, false);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        drawKeyboardFrame(keyboard, canvas, paint);
        final KeyDrawParams params = new KeyDrawParams(keyDrawParams);
        for (Key key : keyboard.getKeys()) {
            drawKeyBackground(key, canvas, paint, selectBackground(key), keyboard);
            params.animAlpha = 255;
            canvas.translate(key.getX(), key.getY());
            drawKey(key, canvas, paint, params);
            canvas.translate(-key.getX(), -key.getY());
        }
        canvas.restore();
    }

    private Drawable selectBackground(Key key) {
        switch (key.getKeyBackgroundType()) {
            case Key.BACKGROUND_TYPE_EMPTY:
                return null;
            case Key.BACKGROUND_TYPE_FUNCTIONAL:
            case Key.BACKGROUND_TYPE_STICKY_OFF:
            case Key.BACKGROUND_TYPE_STICKY_ON:
                return functionalKeyBackground != null ? functionalKeyBackground : keyBackground;
            case Key.BACKGROUND_TYPE_ACTION:
                return enterBackground != null ? enterBackground : functionalKeyBackground;
            case Key.BACKGROUND_TYPE_SPACEBAR:
                return spacebarBackground != null ? spacebarBackground : keyBackground;
            default:
                return keyBackground;
        }
    }

    /**
     * Draws above the window background and below the keys (row dividers and such); nothing in
     * the plain view.
     */
    protected void drawKeyboardFrame(KeyboardLayout keyboard, Canvas canvas, Paint paint) {
    }

    /**
     * The area the key's background covers, in keyboard coordinates: the key itself.
     */
    protected void getKeyBackgroundBounds(Key key, KeyboardLayout keyboard, Rect outRect) {
        outRect.set(key.getX(), key.getY(), key.getX() + key.getWidth(),
                key.getY() + key.getHeight());
    }

    /**
     * Draws the background in keyboard coordinates, in the key's pressed/checked state.
     */
    protected void drawKeyBackground(Key key, Canvas canvas, Paint paint, Drawable background,
                                     KeyboardLayout keyboard) {
        if (background == null) {
            return;
        }
        getKeyBackgroundBounds(key, keyboard, backgroundBounds);
        final boolean checked = key.getKeyBackgroundType() == Key.BACKGROUND_TYPE_STICKY_ON;
        background.setState(checked ? (key.isPressed() ? STATE_CHECKED_PRESSED : STATE_CHECKED)
                : (key.isPressed() ? STATE_PRESSED : STATE_NORMAL));
        background.setBounds(backgroundBounds);
        background.draw(canvas);
    }

    /**
     * Draws the key's icon, or its label, and hint (while the symbol-hint switch is on); the canvas
     * is at the key's top-left corner.
     */
    protected void drawKey(Key key, Canvas canvas, Paint paint, KeyDrawParams params) {
        final int width = key.getWidth();
        final int height = key.getHeight();
        final Drawable icon = key.getIconName() == null || theme == null ? null
                : theme.getDrawable("keyboard", key.getIconName());
        if (icon != null) {
            // Fits the icon into the key, keeping its proportions.
            final int iconWidth = Math.min(icon.getIntrinsicWidth() > 0
                    ? icon.getIntrinsicWidth() : width, width);
            final int iconHeight = Math.min(icon.getIntrinsicHeight() > 0
                    ? icon.getIntrinsicHeight() : height, height);
            final int left = (width - iconWidth) / 2;
            final int top = (height - iconHeight) / 2;
            icon.setBounds(left, top, left + iconWidth, top + iconHeight);
            icon.setAlpha(params.animAlpha);
            icon.draw(canvas);
        } else if (!TextUtils.isEmpty(key.getLabel())) {
            paint.setTypeface(params.typeface);
            paint.setTextSize(key.selectTextSize(params));
            paint.setColor(key.followsFunctionalTextColor() ? params.functionalTextColor
                    : params.textColor);
            paint.setAlpha(params.animAlpha);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.clearShadowLayer();
            final float baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(key.getLabel(), width / 2f, baseline, paint);
        }
        if (hintLabelsShown && !TextUtils.isEmpty(key.getHintLabel())) {
            paint.setTextSize(params.hintLetterSize);
            paint.setColor(params.hintLetterColor);
            paint.setAlpha(params.animAlpha);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(key.getHintLabel(), width - params.hintLetterSize / 3f,
                    -paint.ascent() + params.hintLetterSize / 4f, paint);
        }
    }

    /**
     * Marks a key with more keys by a small ellipsis at its bottom-right corner.
     */
    protected void drawKeyPopupHint(Key key, Canvas canvas, Paint paint, KeyDrawParams params) {
        paint.setTypeface(params.typeface);
        paint.setTextSize(params.hintLetterSize);
        paint.setColor(params.hintLetterColor);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(POPUP_HINT, key.getWidth() - params.hintLetterSize / 3f,
                key.getHeight() - paint.descent(), paint);
    }
}
