package com.norroro.rammaster.module.cooler;

/**
 * Finishes the wheel spin after the delay
 */
class CoolingDoneRunner extends Object implements Runnable {
    final CpuCoolActivity activity;

    CoolingDoneRunner(CpuCoolActivity activity) {
        this.activity = activity;
    }

    /**
     * Posted 2000 ms after the already-cooled state is shown.
     */
    @Override
    public void run() {
        activity.finishWheelSpin();
    }
}
