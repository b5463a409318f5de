/*
 * Shows the three trigger modes as a radio group, checks the button for the mode stored in
 * Settings, and then attaches TriggerModeCheckedListener. That listener saves each later change
 * and forwards it to the listener given through setOnCheckedChangeListener. When Settings asks for
 * it, the combined-mode label gets a "new" image after its text.
 */
package com.daldato.lazyswipe.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.utils.GuideImageSpan;
import com.daldato.lazyswipe.utils.Settings;

public class TriggerModeDialog extends BaseDialog {
    /**
     * Package-private so TriggerModeCheckedListener can read it; it stays null until
     * setOnCheckedChangeListener is called, and the listener checks for that.
     */
    RadioGroup.OnCheckedChangeListener checkListener;

    public TriggerModeDialog(Context context) {
        super(context, R.style.Swipe_Intelligence_Dialog);
        setContentView(R.layout.swipe_trigger_mode_dialog);
        RadioButton floatHelpAndTriggerFromBottomRadio = (RadioButton) findViewById(R.id.float_helper_and_trigger_from_bottom_radio);
        if (Settings.getInstance().shouldShowTriggerModeNewTag()) {
            SpannableStringBuilder sb = new SpannableStringBuilder(context.getString(R.string.duswipe_trigger_mode_float_helper_and_trigger_from_corner));
            // The image span covers the last appended space: a 10-character label becomes 12
            // characters long, so the span covers index 11 only.
            sb.append("  ");
            GuideImageSpan d = new GuideImageSpan(context, R.drawable.duswipe_trigger_mode_guide_new);
            int start = sb.length();
            sb.setSpan(d, start - 1, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            floatHelpAndTriggerFromBottomRadio.setText(sb);
        }
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.trigger_mode_radio_group);
        int checkedId = radioIdForMode(Settings.getInstance().getTriggerMode());
        // The check happens before the listener is attached, so setting the initial state neither
        // saves a mode nor fires a callback.
        radioGroup.check(checkedId);

        TriggerModeCheckedListener triggerModeCheckedListener = new TriggerModeCheckedListener(this);

        radioGroup.setOnCheckedChangeListener(triggerModeCheckedListener);
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        checkListener = listener;
    }


    /**
     * Any value other than 1 or 2 maps to the bottom-only button, the same as mode 0.
     */
    private int radioIdForMode(int mode) {
        int resId;
        switch (mode) {
            case 0:
                resId = R.id.trigger_from_bottom_only_radio;
                break;
            case 1:
                resId = R.id.float_helper_only_radio;
                break;
            case 2:
                resId = R.id.float_helper_and_trigger_from_bottom_radio;
                break;
            default:
                resId = R.id.trigger_from_bottom_only_radio;
        }

        return resId;
    }
}
