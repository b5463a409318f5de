/*
 * Shows a CPU temperature notification. The constructor loads the CPU_COOLER config with local
 * defaults. onTrigger asks CoolDownManager for a CoolResult and calls notifyCpuCooler when its
 * temperature is at or above threshold. Because the scene type is CPU_COOLER, NotificationBuilder
 * routes a tap to CpuCoolActivity rather than the landing page.
 */
package com.duapps.scene.memory;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import com.duapps.utils.PackageChecker;
import com.duapps.scene.R;
import com.duapps.scene.SceneConfig;
import com.duapps.scene.SceneConfigLoader;
import com.duapps.scene.SceneManager;
import com.duapps.scene.SceneType;
import com.duapps.scene.AppContext;
import com.duapps.scene.cooler.CoolDownManager;
import com.duapps.scene.cooler.CoolResult;

/**
 * CPU温度场景化
 */
public class CpuCoolerScene extends SceneBase {
    /**
     * The default threshold is 35 and is compared against CoolResult.getTemp(). A -1 from
     * the loader means unset.
     */
    public CpuCoolerScene() {
        config = SceneConfigLoader.load(AppContext.get(), SceneType.CPU_COOLER);
        // With no stored config the scene starts disabled, with a 6-hour interval and
        // checkInstalled off.
        if (config == null) {
            //本地默认配置
            config = new SceneConfig();
            config.enabled = false;
            config.intervalHours = 6;
            config.threshold = 35;
            config.checkInstalled = false;
        }
        if (config.intervalHours == -1) {
            config.intervalHours = 6;
        }
        if (config.threshold == -1) {
            config.threshold = 35;
        }
    }

    @Override
    public boolean isAvailable(Context c) {
        if (!config.enabled) {
            if (DEBUG) {
                log("配置开关为关，场景无效");
            }
            return false;
        }
        if (config.checkInstalled && PackageChecker.isInstalled(c, "com.daldato.optimizer.duplay")) {
            if (DEBUG) {
                log("booster 已经安装，场景无效");
            }
            return false;
        }
        return true;
    }

    @Override
    public void onTrigger(Context c, Bundle data) {
        // The trigger bundle is not read here, and the temperature comes only from the manager's
        // query.
        CoolResult result = CoolDownManager.getInstance().query(false, true);
        int threshold = config.threshold;

        // The check is inclusive: with the default threshold 35, a reading of 35 notifies and 34
        // does not.
        if (result.getTemp() >= threshold) {
            notifyCpuCooler(c, data);
        }

        if (DEBUG) {
            log("cpu温度:" + result.getTemp() + ",配置温度:" + threshold + ",能否展示：" + (result.getTemp() >= threshold));
        }
    }

    /**
     * 显示 CPU 温度过高的通知。
     */
    public void notifyCpuCooler(Context c, Bundle data) {
        NotificationParams notifyParam = new NotificationParams();
        notifyParam.sceneType = getSceneType();
        String cpuNotifyTitle = c.getString(R.string.cpu_cooler_tickertext);
        notifyParam.ticker = Html.fromHtml(cpuNotifyTitle);
        notifyParam.smallIcon = R.drawable.ds_ic_notify_scene_cpucool;
        notifyParam.icon = R.drawable.ds_ic_scene_cpucool;
        notifyParam.title = cpuNotifyTitle;
        notifyParam.content = Html.fromHtml(c.getString(R.string.cpu_cooler_message));
        // NotificationBuilder upper-cases the button text again, so this call leaves the shown
        // text unchanged.
        notifyParam.buttonText = c.getString(R.string.cpu_cooler_right_icon_text).toUpperCase();
        Notification notification = NotificationBuilder.buildNotification(c, notifyParam);
        // SceneManager receives the scene type along with the notification, the same call each
        // scene in this package makes.
        SceneManager.getInstance().notify(getSceneType(), notification);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.CPU_COOLER;
    }
}
