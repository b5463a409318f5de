package com.baidu.simeji;

import com.baidu.simeji.common.statistic.StatisticReporter;

/**
 * After an upgrade: reports which input method the user has selected when it is not this one.
 */
class InputMethodListReporter implements Runnable {

    InputMethodListReporter(IMEManager manager) {
    }

    @Override
    public void run() {
        StatisticReporter.reportInputMethod(IMEManager.app);
    }
}
