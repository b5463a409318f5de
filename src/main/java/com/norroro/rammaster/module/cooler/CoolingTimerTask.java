package com.norroro.rammaster.module.cooler;

import android.graphics.drawable.ClipDrawable;

import java.util.TimerTask;

/**
 * Timer Task to update drawable level
 */
class CoolingTimerTask extends TimerTask {
    final CpuCoolActivity activity;
    final ClipDrawable drawable;

    CoolingTimerTask(CpuCoolActivity activity, ClipDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    /**
     * Timer runs this on its own thread. The level change is handed to the UI thread via
     * runOnUiThread rather than done here.
     */
    @Override
    public void run() {
        activity.runOnUiThread(new CoolingLevelUpdater(this));
    }
}
