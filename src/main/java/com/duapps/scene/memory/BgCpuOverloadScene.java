/*
 * Shows a notification about background CPU load. onTrigger reads a percentage from the trigger
 * bundle, and when it reaches threshold it scans the running apps through AppScanner. Only a
 * non-empty scan result leads to a notification. The reading and the app count are kept in fields
 * so that notifyBgCpuOverload can format the title, the icon overlay text and the extras from
 * them.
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
import com.duapps.scene.apps.AppProcessInfo;
import com.duapps.scene.apps.AppScanner;

import java.util.List;

/**
 * 此场景化用于检测后台占用CPU过高的情况<br/><br/>
 *
 * 配置项：<br/>
 *   enabled                  开关<br/>
 *   intervalHours            间隔时间<br/>
 *   threshold                CPU占用率<br/>
 *   checkInstalled           判断 booster是否已经安装<br/><br/>
 */
public class BgCpuOverloadScene extends SceneBase {

    /**
     * 后台app的数量
     */
    private int backgroundAppCount;

    /**
     * CPU占用的百分比
     */
    private int cpuTemper;

    public BgCpuOverloadScene() {
        this.config = SceneConfigLoader.load(AppContext.get(), SceneType.BG_CPU_OVERLOAD);
        // With no stored config the scene starts disabled, with a 6-hour interval and a threshold
        // of 50.
        if (this.config == null) {
            //本地默认配置
            this.config = new SceneConfig();
            this.config.enabled = false;
            this.config.intervalHours = 6;
            this.config.threshold = 50;
            this.config.checkInstalled = false;
        }
        if (this.config.intervalHours == -1) {
            this.config.intervalHours = 6;
        }
        if (this.config.threshold == -1) {
            this.config.threshold = 50;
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
        // A missing key yields 0, which stays below any positive threshold.
        cpuTemper = data.getInt("extra_temper", 0);

        // The check is inclusive: with threshold 50, a reading of 50 goes on to the scan.
        if (cpuTemper >= config.threshold) {
            List<AppProcessInfo> list = AppScanner.scan(c);
            // A null or empty scan shows nothing, and only a non-empty one updates
            // backgroundAppCount.
            if (list != null && !list.isEmpty()) {
                backgroundAppCount = list.size();
                notifyBgCpuOverload(c, data);
            }
        }

        if (DEBUG) {
            log("cpu占用百分比：" + cpuTemper + ",配置百分比：" + config.threshold +
                ",能否展示：" + (cpuTemper >= config.threshold));
        }
    }

    /**
     * 显示后台CPU过高的通知。
     */
    public void notifyBgCpuOverload(Context c, Bundle data) {
        NotificationParams notifyParam = new NotificationParams();
        notifyParam.sceneType = getSceneType();
        // The title string takes the background app count as its format argument, and the same
        // text is formatted again for the title below.
        String cpuNotifyTitle = String.format(c.getString(R.string.total_cpu_title), backgroundAppCount);
        notifyParam.ticker = Html.fromHtml(cpuNotifyTitle);
        notifyParam.smallIcon = R.drawable.ds_ic_notify_scene_cpu;
        // Formats with the device locale, where %% is a literal percent sign, so a reading of 73
        // becomes 73% drawn over the icon.
        notifyParam.iconText = String.format(c.getResources().getConfiguration().locale, "%1$d%%", cpuTemper);
        notifyParam.icon = R.drawable.ds_ic_scene_cpu;
        notifyParam.title = Html.fromHtml(String.format(c.getString(R.string.total_cpu_title), backgroundAppCount));
        notifyParam.content = Html.fromHtml(c.getString(R.string.total_cpu_content));
        notifyParam.buttonText = c.getResources().getString(R.string.battery_low_btn);
        Bundle bundle = new Bundle();
        // Hands the app count to the opened screen, and NotificationBuilder adds the scene key to
        // this same bundle.
        bundle.putInt("extra_background_app_num", backgroundAppCount);
        notifyParam.extras = bundle;
        Notification notification = NotificationBuilder.buildNotification(c, notifyParam);

        SceneManager.getInstance().notify(getSceneType(), notification);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.BG_CPU_OVERLOAD;
    }
}
