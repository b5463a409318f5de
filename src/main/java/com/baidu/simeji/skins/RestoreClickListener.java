/*
 * Restore button handler: records statistic 100288, closes the dialog, then resets the stored
 * keyboard height. It pushes the reset to the IME and size listeners the same way the end of a
 * drag does.
 */
package com.baidu.simeji.skins;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.inputview.InputViewController;

class RestoreClickListener implements View.OnClickListener {
    final AdjustKeyboardDialog dialog;

    RestoreClickListener(AdjustKeyboardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StatisticReporter.recordStatistic(100288);
        dialog.dismiss();
        KeyboardHeightHelper.resetKeyboardHeight();
        // The reset only changes the stored value; these two calls make the visible keyboard and
        // listeners pick it up.
        InputViewController.getInstance().getIme().updateKeyboardHeight();
        InputViewController.getInstance().notifyKeyboardSizeChanged();
    }
}
