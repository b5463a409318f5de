/*
 * Runs the periodic maintenance job on a worker thread, one blocking call after another in a fixed
 * order. The steps are the daily and input-method reports, a dictionary check, a launch report, a
 * retry of failed emoji ranking uploads, a battery-optimization statistic and a number-row report.
 */
package com.baidu.simeji.common.scheduler;

import android.content.Context;

import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.util.BatteryOptimizationUtils;
import com.baidu.simeji.util.EmojiRankingUploadTask;

class SchedulerTask implements Runnable {

    final SchedulerBroadcastReceiver receiver;
    final Context context;

    SchedulerTask(SchedulerBroadcastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        // 1. Report
        StatisticReporter.reportDailyInfo(context);
        if (DebugConfig.DEBUG) {
            // Traffic statistics are posted only when DebugConfig.DEBUG is set.
            NetworkUtils.postTrafficStatistics();
        }
        StatisticReporter.reportInputMethod(context);

        // 2. check dictionary
        DictionaryManager2.downloadDict(DictionaryManager2.getCurrentLocale().toString(), DictionaryManager2.getCurrentLangCode());

        // 3. report again
        StatisticReporter.reportLaunch(context, false);

        // 4. check emoji failed
        EmojiRankingUploadTask.retryFailedUploads();

        // 5. check Battery Optimization and report
        if (BatteryOptimizationUtils.isIgnoringBatteryOptimizations(context)) {
            // This statistic is recorded only when the app is exempt from battery optimizations;
            // otherwise nothing is recorded for this step.
            StatisticReporter.recordStatistic(100327);
        }

        // 6. report number row open status
        StatisticReporter.reportNumberRow();
    }
}
