/*
 * Turns a checked radio button into a trigger mode number (0 bottom only, 1 float helper only, 2
 * both) and saves it in Settings. It then forwards the change to the dialog's checkListener, with
 * the mode number in place of the radio id as the second argument.
 */
package com.daldato.lazyswipe.dialog;

import android.widget.RadioGroup;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.utils.Settings;

class TriggerModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TriggerModeDialog dialog;

    TriggerModeCheckedListener(TriggerModeDialog d) {
        dialog = d;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int mode;
        if (checkedId == R.id.trigger_from_bottom_only_radio) {
            mode = 0;
        } else if (checkedId == R.id.float_helper_only_radio) {
            mode = 1;
            // Modes 1 and 2 both set the float helper opacity to 255; only mode 2 also clears the
            // new tag.
            Settings.getInstance().setFloatHelperOpacity(255);
        } else if (checkedId == R.id.float_helper_and_trigger_from_bottom_radio) {
            Settings.getInstance().setShowTriggerModeNewTag(false);
            Settings.getInstance().setFloatHelperOpacity(255);
            mode = 2;
        } else {
            mode = -1;
        }

        // An unknown id leaves mode at -1, so nothing is saved and no listener is called.
        if (-1 != mode) {
            Settings.getInstance().setTriggerMode(mode);

            if (dialog.checkListener != null) {
                dialog.checkListener.onCheckedChanged(group, mode);
            }
        }
    }
}
