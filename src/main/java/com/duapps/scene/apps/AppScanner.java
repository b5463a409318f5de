package com.duapps.scene.apps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描正在运行的其他应用（不含本应用）。
 */
public class AppScanner {

    /**
     * The running apps other than this one, with name and icon.
     */
    public static List<AppProcessInfo> scan(Context c) {
        HashMap<String, AppProcessInfo> map = new HashMap<String, AppProcessInfo>();
        scanInto(c, (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE), map, true);
        return new ArrayList<AppProcessInfo>(map.values());
    }

    public static List<AppProcessInfo> scanRunningApps(Context c) {
        return scan(c);
    }

    /**
     * Puts each running package (once, by package name) into the map. withLabel also loads the
     * name and icon.
     */
    public static void scanInto(Context c, ActivityManager am, Map<String, AppProcessInfo> out, boolean withLabel) {
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        PackageManager pm = c.getPackageManager();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            String[] pkgs = process.pkgList != null ? process.pkgList : new String[] {process.processName};
            for (String pkg : pkgs) {
                if (pkg == null || pkg.equals(c.getPackageName()) || out.containsKey(pkg)) {
                    continue;
                }
                AppProcessInfo info = new AppProcessInfo();
                info.pkgName = pkg;
                info.uid = process.uid;
                info.pid = process.pid;
                info.name = pkg;
                if (withLabel) {
                    try {
                        ApplicationInfo app = pm.getApplicationInfo(pkg, 0);
                        info.name = String.valueOf(pm.getApplicationLabel(app));
                        info.icon = pm.getApplicationIcon(app);
                    } catch (PackageManager.NameNotFoundException e) {
                        info.icon = pm.getDefaultActivityIcon();
                    }
                }
                out.put(pkg, info);
            }
        }
    }
}
