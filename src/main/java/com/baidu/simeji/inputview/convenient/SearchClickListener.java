/*
 * When the search button is tapped, sends key code -25 to the layout's keyboard action listener as
 * a press and release, then records a statistic.
 */
package com.baidu.simeji.inputview.convenient;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;

class SearchClickListener implements View.OnClickListener {
    final ConvenientLayout layout;

    SearchClickListener(ConvenientLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.keyboardActionListener.onCodeInput(-25, -1, -1, false);
        layout.keyboardActionListener.onReleaseKey(-25, false);
        StatisticReporter.recordStatistic(100277);
    }
}
