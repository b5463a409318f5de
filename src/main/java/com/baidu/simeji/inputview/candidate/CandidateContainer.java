/*
 * Sizes the candidate bar to the keyboard's bottom height and paints its background from the
 * current theme. It listens for theme changes only while attached to a window. Each theme change
 * stores the theme and reruns the background choice. The choice is made in this order: the emoji
 * background if it is requested and the theme has one, then a translucent black fill when the
 * default background is on and the keyboard background type is 1, and otherwise the theme's
 * candidate background.
 */
package com.baidu.simeji.inputview.candidate;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;

public class CandidateContainer extends FrameLayout implements ThemeListener {
    /**
     * Stays null until the first onThemeChanged, and updateBackground returns early while it is
     * null, so setters called before then only record their flags.
     */
    private Theme theme;
    private boolean useDefaultBackground = true;
    private boolean emojiBackground = false;

    public CandidateContainer(Context context) {
        super(context);
    }

    public CandidateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandidateContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CandidateContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored and the height is always exactly bottomHeight, while
        // the width still follows the parent's spec.
        int bottomHeight = KeyboardHeightHelper.getBottomHeight(getContext());
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(bottomHeight, MeasureSpec.EXACTLY));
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
        // Passes the current flag back through the setter so that updateBackground runs again
        // against the new theme.
        setUseDefaultBackground(useDefaultBackground);
    }

    public void setBackgroundOnEmoji(boolean emoji) {
        emojiBackground = emoji;
        updateBackground();
    }

    public void setUseDefaultBackground(boolean useDefaultBackground) {
        this.useDefaultBackground = useDefaultBackground;
        updateBackground();
    }

    private void updateBackground() {
        if (theme == null) {
            return;
        }

        if (emojiBackground) {
            Drawable emojiBackground = theme.getDrawable("candidate", "background_on_emoji");

            // When the theme has no emoji background, this falls through to the normal rules below
            // instead of leaving the old background.
            if (emojiBackground != null) {
                setBackgroundDrawable(emojiBackground);
                return;
            }
        }

        if (useDefaultBackground && theme.getInt("keyboard", "background_type") == 1) {
            // 0x33000000 is ARGB black with alpha 0x33, about 20% opacity, so the keyboard
            // background shows through.
            setBackgroundColor(0x33000000);
        } else {
            setBackgroundDrawable(theme.getDrawable("candidate", "background"));
        }
    }
}
