package com.duapps.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用安装状态
 */
public class PackageChecker {
    public static boolean isInstalled(Context c, String pkg) {
        try {
            c.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
