package com.duapps.scene;

import android.app.ActivityManager;
import android.content.Context;

import com.duapps.scene.apps.AppProcessInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Closes the landing page's running apps.
 */
class CleanupRunnable implements Runnable {
    final LandingPageActivity activity;

    CleanupRunnable(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<AppProcessInfo> apps;
        synchronized (LandingPageActivity.class) {
            apps = activity.runningApps == null
                    ? new ArrayList<AppProcessInfo>() : new ArrayList<AppProcessInfo>(activity.runningApps);
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (AppProcessInfo app : apps) {
            am.killBackgroundProcesses(app.pkgName);
        }
    }
}
