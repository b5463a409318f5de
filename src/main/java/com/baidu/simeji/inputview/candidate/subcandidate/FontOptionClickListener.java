/*
 * Applies a font style when a font row is tapped. It reads the row index from the checkbox tag,
 * stores it on the owner and in preferences, then selects the style and redraws the list. Finally
 * it sends code -16 to the keyboard and shows a toast with the style's name.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.view.View;
import android.widget.ImageView;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.font.FontStyleHelper;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.util.ToastManager;
import com.simejikeyboard.R;

class FontOptionClickListener implements View.OnClickListener {
    final CandidateMushroomFontView owner;

    FontOptionClickListener(CandidateMushroomFontView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ImageView checkbox = (ImageView) v.findViewById(R.id.checkbox);
        if (null == checkbox) {
            return;
        }

        // selected position
        Integer selectedPosition = (Integer) checkbox.getTag();
        // A checkbox that was never bound carries no tag, so the tap is ignored.
        if (null == selectedPosition) {
            return;
        }

        int viewId = checkbox.getId();
        if (viewId != R.id.checkbox) {
            return;
        }

        owner.fontStyle = selectedPosition;
        PreferenceHelper.saveIntPreference(owner.getContext(), "key_candidatemushroom_font",
                selectedPosition);

        FontStyleHelper.selectFontStyle(selectedPosition);

        StatisticReporter.recordStatisticWithValue(
                200142,
                selectedPosition);

        // Rebinding every row moves the selected mark to the new fontStyle.
        owner.adapter.notifyDataSetChanged();

        KeyboardActionListener keyboard = InputViewController.getInstance().getIme().getKeyboardActionListener();
        if (keyboard != null) {
            // Code -16 is sent as an input followed by a release, like a full key press. Both are
            // skipped when no keyboard listener exists.
            keyboard.onCodeInput(-16, -1, -1, false);
            keyboard.onReleaseKey(-16, false);
        }

        ToastManager.getInstance()
                .showToast(FontStyleHelper.FONT_NAMES[owner.fontStyle] + " is chosen");
    }
}
