package com.baidu.simeji.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

/**
 * Which of the app's processes the code runs in. Work that must happen once per install (the
 * upgrade steps, AppsFlyer) is allowed only in the main process.
 */
public class PermissionUtil {
    private static String processName;

    public static String getProcessName(Context context) {
        if (processName != null) {
            return processName;
        }
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if (TextUtils.isEmpty(name)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            // Nothing tells otherwise: the main process carries the package name.
            name = context.getPackageName();
        }
        processName = name;
        return processName;
    }

    /**
     * True in the process "package:suffix", or in the main process when suffix is null.
     */
    public static boolean isInProcess(Context context, String suffix) {
        String expected = suffix == null ? context.getPackageName() : context.getPackageName() + ":" + suffix;
        return expected.equals(getProcessName(context));
    }
}
