/*
 * Handles taps on the OK and cancel buttons of the activity's back dialog. Each button records its
 * own statistic, and cancel also rebuilds the action bar.
 */
package com.baidu.simeji.settings;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.simejikeyboard.R;

class BackDialogClickListener implements View.OnClickListener {
    final InputMethodSubtypeSettingActivity activity;

    BackDialogClickListener(InputMethodSubtypeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_ok) {
            StatisticReporter.recordStatistic(100336);
        } else if (id == R.id.dialog_cancel) {
            StatisticReporter.recordStatistic(100337);
            activity.initActionBar();
        }

        // Taps from any view close the dialog. Clearing the field leaves the activity holding no
        // dialog reference.
        if (activity.backDialog != null) {
            activity.backDialog.dismiss();
            activity.backDialog = null;
        }
    }
}
