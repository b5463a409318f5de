/*
 * Handles two broadcasts. One queues the periodic SchedulerTask on the shared worker pool. The
 * other resets the dictionary switch-check time and then starts a dictionary download for the
 * current locale and language code.
 */
package com.baidu.simeji.common.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.dictionary.download.DictionaryManager2;

public class SchedulerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("NetworkUtils.AlarmReceiver".equals(action)) {
            // The application context is passed because the queued work outlives onReceive, and
            // the receiver's own context should not be kept after that call.
            startSchedulerTask(context.getApplicationContext());
        } else if ("download.dict.immediately.action".equals(action)) {
            DictionaryManager2.resetSwitchCheckTime();
            DictionaryManager2.downloadDict(DictionaryManager2.getCurrentLocale().toString(), DictionaryManager2.getCurrentLangCode());
        }
    }

    private void startSchedulerTask(final Context context) {
        WorkerThreadPool.getInstance().execute(new SchedulerTask(this, context));
    }
}
