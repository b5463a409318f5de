/*
 * Handles statistics commands one intent at a time on IntentService's worker thread, dispatching
 * on the action. Write actions append records, then try an upload and resend the last uu extra;
 * the send action uploads at once. Referrer actions persist values through StatisticManager, the
 * update action archives files from other versions, and the start action notifies
 * AnalyticsManager.
 */
package com.baidu.simeji.common.statistic;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.simeji.common.analytics.AnalyticsManager;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class StatisticService extends IntentService {

    public static final String TAG = StatisticService.class.getSimpleName();

    public StatisticService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null)
            return;
        // Throws if init has not run, so an intent arriving before setup fails here.
        StatisticManager.checkConfig();

        String action = intent.getAction();
        switch (action) {
            case "com.baidu.simeji.common.push.ACTION.WRITE_STATISTIC":
                int statisticId = intent.getIntExtra("statistic_id", -1);
                String extra = intent.getStringExtra("statistic_extra");
                boolean ignoreTime = intent.getBooleanExtra("ignore_time", false);
                // A missing statistic_id reads as -1 and is ignored, as is 0; only positive ids
                // are stored and followed by the upload attempt.
                if (statisticId > 0) {
                    ActionStatistic.addAction(this, statisticId, extra, ignoreTime);
                    ActionStatistic.trySend(this, false);
                    UuReporter.resendLastUu(this);
                }
                break;
            case "com.baidu.simeji.common.push.ACTION.WRITE_BATCH_STATISTIC":
                extra = intent.getStringExtra("statistic_extra");
                // appendBatchData has already called trySend, so the call below usually returns at
                // once, because sending stays set until that upload job finishes.
                ActionStatistic.appendBatchData(this, extra);
                ActionStatistic.trySend(this, false);
                UuReporter.resendLastUu(this);
                break;
            case "com.baidu.simeji.common.push.SEND_ACTION_STATISTIC":
                // Forcing archives the current file, so pending records upload regardless of the
                // interval.
                ActionStatistic.trySend(this, true);
                break;
            case "com.baidu.simeji.common.push.SEND_UU_STATISTIC":
                String uuExtra = intent.getStringExtra("statistic_extra");
                // The extra is saved before sending so that resendLastUu can repeat it later.
                StatisticManager.saveLastUuExtra(this, uuExtra);
                UuReporter.sendUuExtra(this, uuExtra);
                break;
            case "com.baidu.simeji.common.push.INSTALL_REFERRER":
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                String referrer = intent.getStringExtra("referrer");
                // An empty or missing referrer is stored as "unknown", matching StatisticManager's
                // default.
                if (TextUtils.isEmpty(referrer))
                    referrer = "unknown";
                AnalyticsManager.getInstance().setReferrer(referrer);
                StatisticManager.saveReferrer(this, referrer);
                UuReporter.resendLastUu(this);
                break;
            case "com.baidu.simeji.common.push.SAVE_APPSFLYER_REFERRER":
                String appsflyerRef = intent.getStringExtra("extra_referrer");
                String appsflyerCamp = intent.getStringExtra("extra_campaign");
                // Each value is saved only when non-empty, so a missing one keeps its earlier
                // stored value.
                if (!TextUtils.isEmpty(appsflyerRef) || !TextUtils.isEmpty(appsflyerCamp)) {
                    if (!TextUtils.isEmpty(appsflyerRef)) {
                        StatisticManager.saveAppsflyerReferrer(this, appsflyerRef);
                    }

                    if (!TextUtils.isEmpty(appsflyerCamp)) {
                        StatisticManager.saveAppsflyerCampaign(this, appsflyerCamp);
                    }
                }
                break;
            case "com.baidu.simeji.common.push.CONNECTIVITY_CHANGE":
                // A connectivity change triggers an unforced upload attempt: already archived
                // files are sent, but the current file is archived only if the interval has
                // passed.
                ActionStatistic.trySend(this, false);
                UuReporter.resendLastUu(this);
                break;
            case "com.baidu.simeji.common.push.APP_UPDATE":
                // archive files of old versions
                ActionStatistic.archiveOldFiles(this);
                break;
            case "com.baidu.simeji.common.push.APP_START":
                // onAppStart is followed by onAppResume.
                AnalyticsManager.getInstance().onAppStart();
                AnalyticsManager.getInstance().onAppResume();
                break;
        }
    }
}
