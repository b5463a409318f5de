package com.norroro.rammaster.common.filter;

import android.content.pm.PackageManager;

import com.norroro.rammaster.RamMasterApp;

/**
 * Which packages the alerts leave out.
 */
public class AppFilter {
    /**
     * Packages that are not installed (gone since they ran) are left out.
     */
    public static boolean isExcluded(String packageName) {
        try {
            RamMasterApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
