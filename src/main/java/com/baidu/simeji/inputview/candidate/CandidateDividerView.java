/*
 * Draws the candidate bar divider as a solid fill in the theme's candidate divider colour. It
 * registers for theme updates on attach and unregisters on detach.
 */
package com.baidu.simeji.inputview.candidate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;

public class CandidateDividerView extends View implements ThemeListener {
    public CandidateDividerView(Context context) {
        super(context);
    }

    public CandidateDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandidateDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.getInstance().registerListener(this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.getInstance().unregisterListener(this);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // A null theme leaves the previous colour in place.
        if (theme != null) {
            setBackgroundColor(theme.getColor("candidate", "divider_color"));
        }
    }
}
