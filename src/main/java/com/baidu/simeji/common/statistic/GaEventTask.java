/*
 * Sends one event with the given category and action to the analytics tracker. The hit is dropped
 * silently when IMEManager.app is null or getGaTracker returns null.
 */
package com.baidu.simeji.common.statistic;

import com.baidu.simeji.IMEManager;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;

final class GaEventTask implements Runnable {

    final String category;
    final String action;

    GaEventTask(String category, String action) {
        this.category = category;
        this.action = action;
    }

    @Override
    public void run() {
        if (IMEManager.app != null) {
            Tracker tracker = IMEManager.instance.getGaTracker();
            if (tracker != null) {
                tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
            }
        }
    }
}
