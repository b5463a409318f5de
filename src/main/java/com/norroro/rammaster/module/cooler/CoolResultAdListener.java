package com.norroro.rammaster.module.cooler;

import com.daldato.outerads.OuterAdListener;
import com.norroro.rammaster.utils.StatsReporter;

/**
 * Counts how the cooler result's outside ad loads; the ad itself is shown on back.
 */
class CoolResultAdListener implements OuterAdListener {
    final CpuCoolResultActivity activity;

    CoolResultAdListener(CpuCoolResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        StatsReporter.getInstance(activity).reportEvent("cooler_ad", "loaded");
    }

    @Override
    public void onAdError(int code) {
        StatsReporter.getInstance(activity).reportEvent("cooler_ad", "error_" + code);
    }
}
