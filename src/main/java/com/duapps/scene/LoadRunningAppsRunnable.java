package com.duapps.scene;

import com.duapps.scene.apps.AppScanner;

import java.util.List;

/**
 * Scans the running apps, then hands them to the landing page on its thread.
 */
class LoadRunningAppsRunnable implements Runnable {
    final LandingPageActivity activity;

    LoadRunningAppsRunnable(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final List list = AppScanner.scanRunningApps(activity.getApplication());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoading();
                if (!activity.isFinishing()) {
                    LandingPageActivity.deliverRunningApps(activity, list);
                }
            }
        });
    }
}
