/*
 * Candidate-bar item that, in view type 0, starts voice input. Its icon comes from the theme's
 * candidate_icon_voice drawable, or else the tinted default, or else the plain default. The static
 * hasVoiceIcon lets callers decide from a theme's drawables whether a voice icon applies. Outside
 * view type 0 a tap only sends key code -16.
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
import com.baidu.simeji.voice.VoiceInputLauncher;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

public class VoiceAction extends BaseCandidateAction {
    public VoiceAction() {
        setKey("candidate_voice");
    }
    @Override
    public Drawable getDefaultIcon(Context context) {
        if (DensityUtils.isPad()) {
            return context.getResources().getDrawable(R.drawable.icn_pad_voice);
        } else {
            return context.getResources().getDrawable(R.drawable.icn_voice);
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
            image = theme.getDrawable("candidate", "candidate_icon_voice");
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
        if (!InputViewController.getInstance().isViewType(0)) {
            l.onCodeInput(-16, -1, -1, false);
            l.onReleaseKey(-16, false);
        } else {
            // The statistic 100399 is recorded before the red point is cleared, and the launch
            // comes last.
            StatisticReporter.recordStatistic(100399);
            super.onAction(view, l);
            VoiceInputLauncher.launch();

        }
    }

    /**
     * 判断候选的主题里面是否有语音icon
     */
    public static boolean hasVoiceIcon(Theme theme) {
        // A null theme gives false. Otherwise the result is true when the theme has a voice icon,
        // or when it has no candidate_icon_down drawable at all.
        boolean present = false;
        if (theme != null) {
            Drawable image = theme.getDrawable("candidate", "candidate_icon_voice");

            // if candidate setting has not, voice is available
            if (theme.getDrawable("candidate", "candidate_icon_down") == null || image != null) {
                present = true;
            }
        }
        return present;
    }
}
