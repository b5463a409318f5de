package com.norroro.rammaster.module.scene;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.norroro.rammaster.RamMasterApp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Running processes, memory and packages.
 */
public class ProcessUtils {
    /**
     * @return the package of the foreground process, or null
     */
    public static String getForegroundPackage(Context context) {
        for (ActivityManager.RunningAppProcessInfo info : getRunningProcesses(context)) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return getPackage(info);
            }
        }
        return null;
    }

    /**
     * @return whether a process of the package is running
     */
    public static boolean isRunning(Context context, String packageName) {
        for (ActivityManager.RunningAppProcessInfo info : getRunningProcesses(context)) {
            if (packageName.equals(getPackage(info))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The packages of the running background processes (not foreground or visible), without this
     * app's own.
     */
    public static List<String> getBackgroundPackages(Context context) {
        List<String> packages = new ArrayList<String>();
        for (ActivityManager.RunningAppProcessInfo info : getRunningProcesses(context)) {
            String pkg = getPackage(info);
            if (info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                    && !isIgnored(pkg) && !packages.contains(pkg)) {
                packages.add(pkg);
            }
        }
        return packages;
    }

    private static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
        return list == null ? new ArrayList<ActivityManager.RunningAppProcessInfo>() : list;
    }

    private static String getPackage(ActivityManager.RunningAppProcessInfo info) {
        if (info.pkgList != null && info.pkgList.length > 0) {
            return info.pkgList[0];
        }
        // A process name is its package, maybe followed by ":name".
        return info.processName.split(":")[0];
    }

    /**
     * @return the part of the device's memory in use, 0 to 100
     */
    public static int getMemoryUsagePercent() {
        ActivityManager manager = (ActivityManager) RamMasterApp.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0;
        }
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    /**
     * @return the hour of the day, 0 to 23
     */
    public static int getTimeOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * This app's own processes are never checked or cleaned.
     */
    public static boolean isIgnored(String packageName) {
        return RamMasterApp.getInstance().getPackageName().equals(packageName);
    }

    public static boolean isSystemApp(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isLauncherApp(Context context, String packageName) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(home, 0)) {
            if (packageName.equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }
}
