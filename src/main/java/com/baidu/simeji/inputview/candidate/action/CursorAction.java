/*
 * Candidate-bar item that, in view type 0, sends the key codes for cursor mode. Its icon is the
 * theme's candidate_icon_move drawable, or else the default icon tinted with the theme colour the
 * caller names, or else the untinted default. The default picks a pad or a phone drawable.
 */
package com.baidu.simeji.inputview.candidate.action;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

public class CursorAction extends BaseCandidateAction {
    @Override
    public Drawable getDefaultIcon(Context context) {
        if (DensityUtils.isPad()) {
            return context.getResources().getDrawable(R.drawable.icn_pad_cursor);
        } else {
            return context.getResources().getDrawable(R.drawable.icn_cursor);
        }
    }

    @Override
    public Drawable getThemedIcon(Theme theme, Context context, String colorName) {
        // The current theme may itself be null, which leads straight to the untinted default icon.
        if (theme == null) {
            theme = ThemeManager.getInstance().getCurrentTheme();
        }
        Drawable image = null;
        ColorStateList colorOverlay = null;
        if (theme != null) {
            image = theme.getDrawable("candidate", "candidate_icon_move");
        }
        if (image == null) {
            if (theme != null) {
                colorOverlay = theme.getColorStateList("candidate", colorName);
            }
            if (colorOverlay != null) {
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
        // Outside view type 0 a tap only sends code -16. In view type 0 it also clears the red
        // point, records statistic 100168, sends -16 and then sends -34. Each code is an
        // onCodeInput followed by its onReleaseKey.
        if (!InputViewController.getInstance().isViewType(0)) {
            l.onCodeInput(-16, -1, -1, false);
            l.onReleaseKey(-16, false);
        } else {
            super.onAction(view, l);
            StatisticReporter.recordStatistic(100168);
            l.onCodeInput(-16, -1, -1, false);
            l.onReleaseKey(-16, false);
            l.onCodeInput(-34, 0, 0, false);
            l.onReleaseKey(-34, false);
        }
    }
}
