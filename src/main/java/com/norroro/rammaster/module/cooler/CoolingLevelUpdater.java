/*
 * UI-thread step of the speed bar fill, run once for each timer tick.
 */
package com.norroro.rammaster.module.cooler;

/**
 * Runner to update the drawable level
 */
class CoolingLevelUpdater implements Runnable {
    final CoolingTimerTask task;

    CoolingLevelUpdater(CoolingTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Starting from level 0, steps of 2000 reach the 10000 maximum on the fifth tick. The next
        // tick cancels the shared timer and clears it.
        if (task.drawable.getLevel() < 10000) {
            task.drawable.setLevel(
                    task.drawable.getLevel() + 2000);
        } else {
            if (task.activity.coolingTimer != null) {
                task.activity.coolingTimer.cancel();
                task.activity.coolingTimer.purge();
                task.activity.coolingTimer = null;
            }
        }
    }
}
