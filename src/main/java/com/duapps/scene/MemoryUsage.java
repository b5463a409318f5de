package com.duapps.scene;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 内存占用：总内存中已用的百分比。
 */
public class MemoryUsage {
    /**
     * The scene this class reports, which keeps checking while the manager is stopped.
     */
    public static SceneType getSceneType(Context c) {
        return SceneType.BG_MEM_OVERLOAD;
    }

    public static int getMemoryPercent() {
        ActivityManager am = (ActivityManager) AppContext.get().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0;
        }
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }
}
