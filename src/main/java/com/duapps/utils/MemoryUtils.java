package com.duapps.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.duapps.scene.apps.AppProcessInfo;

import java.util.List;

/**
 * 内存计算
 */
public class MemoryUtils {
    /**
     * Memory (KB of PSS) the given apps hold, which closing them frees.
     */
    public static long getReleasableMemory(Context c, List<AppProcessInfo> apps) {
        if (apps == null || apps.isEmpty()) {
            return 0;
        }
        int[] pids = new int[apps.size()];
        for (int i = 0; i < pids.length; i++) {
            pids[i] = apps.get(i).pid;
        }
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(pids);
        long total = 0;
        if (infos != null) {
            for (Debug.MemoryInfo info : infos) {
                if (info != null) {
                    total += info.getTotalPss();
                }
            }
        }
        return total;
    }
}
