package com.duapps.scene;

import com.duapps.scene.apps.SingleAppInfo;

/**
 * Loads one app's name and icon, then hands it to the landing page on its thread.
 */
class LoadPackageThread extends Thread {
    final LandingPageActivity activity;
    final String pkgName;

    LoadPackageThread(LandingPageActivity activity, String pkgName) {
        this.activity = activity;
        this.pkgName = pkgName;
    }

    @Override
    public void run() {
        final SingleAppInfo app = pkgName == null ? null : SingleAppInfo.load(activity, pkgName);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoading();
                if (!activity.isFinishing()) {
                    LandingPageActivity.deliverSingleApp(activity, app);
                }
            }
        });
    }
}
