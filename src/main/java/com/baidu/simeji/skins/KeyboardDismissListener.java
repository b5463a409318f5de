/*
 * When the resize dialog closes, records statistic 100290 if the keyboard ended taller than when
 * the dialog was built, or 100291 if it ended shorter. Equal heights record nothing.
 */
package com.baidu.simeji.skins;

import android.content.DialogInterface;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.KeyboardHeightHelper;

class KeyboardDismissListener implements DialogInterface.OnDismissListener {
    final AdjustKeyboardDialog dialog;

    KeyboardDismissListener(AdjustKeyboardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Only counted when the starting height is what KeyboardHeightHelper treats as the
        // default.
        if (KeyboardHeightHelper.isDefaultHeight(dialog.originalHeight)) {
            int currentHeight = KeyboardHeightHelper.getTotalHeight(IMEManager.app);
            if (currentHeight > dialog.originalHeight) {
                StatisticReporter.recordStatistic(100290);
            } else if (currentHeight < dialog.originalHeight) {
                StatisticReporter.recordStatistic(100291);
            }
        }
    }
}
