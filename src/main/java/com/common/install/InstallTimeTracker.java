package com.common.install;

import android.content.Context;
import android.content.pm.PackageManager;

import com.baidu.simeji.IMEManager;

/**
 * How long this app has been installed, from the package's first install time.
 */
public class InstallTimeTracker {
    private static final InstallTimeTracker INSTANCE = new InstallTimeTracker();

    public static InstallTimeTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Milliseconds since the first install, or 0 when it cannot be read.
     */
    public long getInstalledDuration() {
        Context context = IMEManager.app;
        if (context == null) {
            return 0;
        }
        try {
            long installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - installed;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
