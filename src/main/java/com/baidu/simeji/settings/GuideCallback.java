/*
 * Click handler that closes InvokeIMEActivity on any click, and first records statistic 100161
 * only when the clicked view's id is R.id.ok.
 */
package com.baidu.simeji.settings;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.simejikeyboard.R;

class GuideCallback implements View.OnClickListener {

    final InvokeIMEActivity activity;

    GuideCallback(InvokeIMEActivity invokeIMEActivity) {
        activity = invokeIMEActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok) {
            StatisticReporter.recordStatistic(100161);
        }
        activity.finish();
    }
}
