/*
 * Candidate-bar item that, in view type 0, sends key code -20 after -16. Its icon comes from the
 * theme's candidate_icon_setting drawable, or else the tinted default, or else the plain default.
 * Its red point is never reported as shown. A tap instead stores an empty string under the
 * red_point_candidate_mushroom preference.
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
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

public class MenuAction extends BaseCandidateAction {
    public MenuAction() {
        setKey("candidate_mushroom");
    }
    @Override
    public Drawable getDefaultIcon(Context context) {
        if (DensityUtils.isPad()) {
            return context.getResources().getDrawable(R.drawable.icn_pad_menu);
        } else {
            return context.getResources().getDrawable(R.drawable.icn_menu);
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
            image = theme.getDrawable("candidate", "candidate_icon_setting");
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
        // Outside view type 0 only -16 is sent. In view type 0 the tap stores the preference,
        // records statistic 100167, then sends -16 and -20, each as a press and a release.
        if (!InputViewController.getInstance().isViewType(0)) {
            l.onCodeInput(-16, -1, -1, false);
            l.onReleaseKey(-16, false);
        } else {
            // Because isRedPointAvailable returns false, this call skips clearing the manager's
            // red point and the redraw.
            super.onAction(view, l);
            SimejiMultiProcessPreference.saveStringPreference(
                    InputViewController.getInstance().getIme(), "red_point_candidate_mushroom","");
            StatisticReporter.recordStatistic(100167);
            l.onCodeInput(-16, -1, -1, false);
            l.onReleaseKey(-16, false);
            l.onCodeInput(-20, 0, 0, false);
            l.onReleaseKey(-20, false);
        }
    }

    @Override
    public boolean isRedPointAvailable(Context context) {
        return false;
    }
}
