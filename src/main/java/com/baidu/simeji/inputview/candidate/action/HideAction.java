/*
 * Candidate-bar item that sends key code -22 on every tap, regardless of view type. Its icon comes
 * from the theme's candidate_icon_down drawable, or else the tinted default, or else the plain
 * default. The default picks a pad or a phone drawable.
 */
package com.baidu.simeji.inputview.candidate.action;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

public class HideAction extends BaseCandidateAction {
    public HideAction() {
        // The red-point key is fixed here, so getKey never falls back to the class name.
        setKey("candidate_settings");
    }
    @Override
    public Drawable getDefaultIcon(Context context) {
        if (DensityUtils.isPad()) {
            return context.getResources().getDrawable(R.drawable.icn_pad_hide);
        } else {
            return context.getResources().getDrawable(R.drawable.icn_hide);
        }
    }

    @Override
    public Drawable getThemedIcon(Theme theme, Context context, String colorName) {
        if (theme == null) {
            theme = ThemeManager.getInstance().getCurrentTheme();
        }
        Drawable image = null;
        ColorStateList colorOverlay = null;
        if (theme != null) {
            image = theme.getDrawable("candidate", "candidate_icon_down");
        }
        if (image == null) {
            if (theme != null) {
                colorOverlay = theme.getColorStateList("candidate", colorName);
            }
            if (colorOverlay != null) {
                // The tint is used only when the theme has no dedicated drawable but does define
                // the named colour.
                image = new TintedDrawable(getDefaultIcon(context), colorOverlay);
            }
        }
        if (image == null) {
            image = getDefaultIcon(context);
        }
        return image;
    }


    @Override
    public void onAction(View view, KeyboardActionListener l) {
        // The red point is cleared and statistic 100103 recorded before the -22 press and release
        // go to the listener.
        super.onAction(view, l);
        StatisticReporter.recordStatistic(100103);
        l.onCodeInput(-22, 0, 0, false);
        l.onReleaseKey(-22, false);
    }
}
