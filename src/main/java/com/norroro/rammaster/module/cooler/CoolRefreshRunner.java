/*
 * Runnable that CpuCoolActivity hands to BackgroundExecutor so the CPU temperature monitor
 * refreshes its reading.
 */
package com.norroro.rammaster.module.cooler;

class CoolRefreshRunner implements Runnable {
    final CpuCoolActivity activity;

    CoolRefreshRunner(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CpuTempMonitor.getInstance().refresh();
    }
}
