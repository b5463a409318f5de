/*
 * Finish button handler: records statistic 100287 and closes the dialog, keeping whatever height
 * the drag already saved.
 */
package com.baidu.simeji.skins;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;

class FinishClickListener implements View.OnClickListener {
    final AdjustKeyboardDialog dialog;

    FinishClickListener(AdjustKeyboardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StatisticReporter.recordStatistic(100287);
        dialog.dismiss();
    }
}
