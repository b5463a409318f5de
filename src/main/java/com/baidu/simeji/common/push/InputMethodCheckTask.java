/*
 * Reports whether this keyboard is both enabled and selected as the current input method by
 * uploading a status code through StatisticReporter. Any exception while querying falls back to
 * code 10; the outer catch only prints a stack trace if that upload itself throws.
 */
package com.baidu.simeji.common.push;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.utils.InputMethodUtils;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;

class InputMethodCheckTask implements Runnable {
    @Override
    public void run() {
        try {
            try {
                InputMethodManager imm = (InputMethodManager) IMEManager.app.getSystemService(Context.INPUT_METHOD_SERVICE);
                // 20: this IME is enabled and current, 10: otherwise
                if (InputMethodUtils.isImeEnabled(IMEManager.app, imm) && InputMethodUtils.isImeSelected(IMEManager.app, imm))
                    StatisticReporter.uploadUu(20);
                else
                    StatisticReporter.uploadUu(10);
            } catch (Exception ex) {
                StatisticReporter.uploadUu(10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
