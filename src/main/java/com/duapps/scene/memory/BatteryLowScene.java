/*
 * Decides whether to show a low-battery notification. The constructor loads the BATTERY_LOW config
 * or falls back to local defaults. isAvailable rejects the scene when the config switch is off, or
 * when checkInstalled is set and a named package is present. onTrigger compares the battery
 * percent from the trigger bundle against threshold. When the level is at or below it, the percent
 * is kept in batteryPercent, and notifyLowBattery builds the notification through
 * NotificationBuilder and hands it to SceneManager.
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

/**
 * 低电量场景化类
 * 配置项：
 *   intervalHours    字段：阈值场景化  检测间隔时间
 *   threshold        字段：阈值场景化  低电量触发阈值
 *   checkInstalled   字段：是否检测 battery 应用已安装
 *   enabled          字段：此场景开关
 */
public class BatteryLowScene extends SceneBase {
    /**
     * 当前的电池电量百分比，range 0-100
     */
    private int batteryPercent;

    public BatteryLowScene() {
        this.config = SceneConfigLoader.load(AppContext.get(), SceneType.BATTERY_LOW);
        // A null result from the loader means no stored config, so the scene starts disabled with
        // a 6-hour interval and a 30 percent threshold.
        if (this.config == null) {
            //本地默认配置
            this.config = new SceneConfig();
            this.config.enabled = false;
            this.config.intervalHours = 6;
            this.config.threshold = 30;
            this.config.checkInstalled = false;
        }
        // The loader uses -1 for an unset field, and such fields get the same defaults as in the
        // null case.
        if (this.config.intervalHours == -1) {
            this.config.intervalHours = 6;
        }
        if (this.config.threshold == -1) {
            this.config.threshold = 30;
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
        if (config.checkInstalled && PackageChecker.isInstalled(c, "com.daldato.dxbs")) {
            if (DEBUG) {
                log("battery 已经安装，场景无效");
            }
            return false;
        }
        return true;
    }

    @Override
    public void onTrigger(Context c, Bundle data) {
        // A bundle without the key yields 0, which is at or below any non-negative threshold and
        // so shows the notification.
        batteryPercent = data.getInt("battery_info_percent_key", 0);
        // The comparison is inclusive: with threshold 30, a level of 30 notifies and 31 does not.
        if (batteryPercent <= config.threshold) {
            if (DEBUG) {
                log("电量" + batteryPercent + " <=" + config.threshold);
            }
            notifyLowBattery(c, data);
        } else {
            log("电量" + batteryPercent + " >" + config.threshold + ",无法展示");
        }
    }

    /**
     * 显示低电量的通知。
     */
    public void notifyLowBattery(Context c, Bundle data) {
        NotificationParams notifyParam = new NotificationParams();
        notifyParam.sceneType = getSceneType();
        notifyParam.ticker = Html.fromHtml(c.getString(R.string.battery_low_tickertext));
        notifyParam.smallIcon = R.drawable.ds_ic_notify_scene_power_low;
        notifyParam.icon = R.drawable.ds_ic_scene_power_low;
        notifyParam.title = Html.fromHtml(c.getString(R.string.battery_low_title));
        notifyParam.content = Html.fromHtml(c.getString(R.string.battery_low_content));
        notifyParam.buttonText = c.getString(R.string.battery_low_btn);
        Bundle bundle = new Bundle();
        // Passes the level read in onTrigger on to the opened screen, so onTrigger must run first
        // for this field to be current.
        bundle.putInt("battery_low_percent", this.batteryPercent);
        notifyParam.extras = bundle;
        Notification notification = NotificationBuilder.buildNotification(c, notifyParam);
        log(notification.toString());
        SceneManager.getInstance().notify(getSceneType(), notification);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.BATTERY_LOW;
    }
}
