/*
 * Base class for the scenes in this package, holding the shared config and the gate in
 * checkAndShow. A caller invokes checkAndShow with the trigger bundle. It returns early unless the
 * scene check is running or the scene matches the one from MemoryUsage, the network is available,
 * SceneConfigLoader reports the scene enabled and allowed, and the config interval has passed.
 * Only then does it call the subclass's onTrigger, which applies the threshold.
 */
package com.duapps.scene.memory;

import android.content.Context;
import android.os.Bundle;

import com.duapps.utils.DebugLog;
import com.duapps.utils.NetworkChecker;
import com.duapps.scene.MemoryUsage;
import com.duapps.scene.SceneConfig;
import com.duapps.scene.SceneConfigLoader;
import com.duapps.scene.SceneHistory;
import com.duapps.scene.SceneManager;
import com.duapps.scene.SceneType;

/**
 * @file 场景化的具体操作的基类
 */
public abstract class SceneBase {
    /**
     * Read once when the class is initialised.
     */
    protected static final boolean DEBUG = DebugLog.isEnabled();

    /**
     * 场景化的配置项
     */
    public SceneConfig config;

    /**
     * 是否检测此场景化有效
     */
    public abstract boolean isAvailable(Context c);

    /**
     * 检测符合条件后，可以在此方法内触发Notify
     */
    public abstract void onTrigger(Context c, Bundle data);

    /**
     * 场景化的唯一标示
     */
    public abstract SceneType getSceneType();

    /**
     * 场景化的检测方法,各项条件都满足时
     * 交给onTrigger根据阈值决定是否展示
     */
    public void checkAndShow(Context c, Bundle data) {
        // Skips only when both hold: the scene type differs from the MemoryUsage one and the
        // manager is stopped.
        if (getSceneType() != MemoryUsage.getSceneType(c)
                && !SceneManager.getInstance().isRunning()) {
            if (DEBUG) {
                DebugLog.log("DuScene", "场景化检测已经停止，跳过检查任务 "
                        + getSceneType());
            }
            return;
        }

        if (!NetworkChecker.isNetworkAvailable(c)) {
            if (DEBUG) {
                log("网络不可用，检查失败 " + getSceneType());
            }
            return;
        }

        //是否允许触发场景化的动作
        if (SceneConfigLoader.isEnabled(c, getSceneType())) {
            //是否已经到了 intervalHours 间隔行动区间
            if (isIntervalPassed(c)) {
                //此次触发
                if(SceneConfigLoader.isAllowed(c, getSceneType())){
                    if (DEBUG) {
                        DebugLog.log("DuScene", getSceneType() + " 场景化阈值检查");
                    }
                    onTrigger(c, data);
                }
            }
        }
    }

    /**
     * 检测上次显示的间隔周期是否已经到
     * @return true 表示可以操作了
     */
    private boolean isIntervalPassed(Context c) {
        // The last shown time is compared against wall-clock time. The long factor keeps the hour
        // product from overflowing int; for example, 6 hours becomes 21,600,000 ms.
        long lastShow = SceneHistory.getLastShown(c, getSceneType());
        // 如果距离上次展示的时间小于 intervalHours 那么不应该展示。
        if (System.currentTimeMillis() - lastShow < config.intervalHours * (60 * 60 * 1000L)) {
            if (DEBUG) {
                log("距离上次展示小于 " + config.intervalHours + " 小时，无法展示");
            }
            return false;
        }
        return true;
    }

    protected void log(String text) {
        if (DEBUG) {
            DebugLog.log("DuScene", "----场景化类型 " + getSceneType() + " " + text);
        }
    }
}
