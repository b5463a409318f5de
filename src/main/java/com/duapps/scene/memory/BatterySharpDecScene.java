/*
 * Detects a fast battery drain from successive level readings. onTrigger keeps a time-ordered list
 * of PowerSample entries from the last ten minutes in this instance. When the current level is at
 * least threshold percentage points below any kept sample, it clears the list and calls
 * notifySharpDecrease, which builds a one-line notification. The first reading only seeds the
 * list, so at least two calls with different levels are needed before anything can be shown.
 */
package com.duapps.scene.memory;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;

import com.duapps.utils.PackageChecker;
import com.duapps.scene.R;
import com.duapps.scene.SceneConfig;
import com.duapps.scene.SceneConfigLoader;
import com.duapps.scene.SceneManager;
import com.duapps.scene.SceneType;
import com.duapps.scene.AppContext;

import java.util.LinkedList;

/**
 * 这个类用于负责电量急剧下降的场景化。如果在10分钟内, <br/>
 *   电量下降达到阈值 这会触发通知 否则不触发<br/><br/>
 *
 * 配置项：<br/>
 *   enabled                  开关<br/>
 *   intervalHours            间隔时间<br/>
 *   threshold                电量下降百分比<br/>
 *   checkInstalled           判断 battery 应用是否已经安装<br/><br/>
 */
public class BatterySharpDecScene extends SceneBase {
    /**
     * 近10分钟内的采集Sample
     */
    private LinkedList<PowerSample> samples = new LinkedList<PowerSample>();

    public BatterySharpDecScene() {
        this.config = SceneConfigLoader.load(AppContext.get(), SceneType.BATTERY_SHARPDEC);
        // With no stored config the scene starts disabled, with a 6-hour interval and a threshold
        // of a 1 percentage point drop.
        if (this.config == null) {
            //本地默认配置
            this.config = new SceneConfig();
            this.config.enabled = false;
            this.config.intervalHours = 6;
            this.config.threshold = 1;
            this.config.checkInstalled = false;
        }
        if (this.config.intervalHours == -1) {
            this.config.intervalHours = 6;
        }
        if (this.config.threshold == -1) {
            this.config.threshold = 1;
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
        int curLevel = data.getInt("battery_info_percent_key", 0);
        if (DEBUG) {
            log("当前电量" + curLevel + ", 已记录次数" + samples.size());
        }
        if (samples.isEmpty()) {
            if (DEBUG) {
                log("首次判断，只记录电量");
            }
            //第一次不做判断
            samples.add(new PowerSample(curLevel, SystemClock.elapsedRealtime()));
        } else {
            // An unchanged level adds no sample, so the last sample keeps its older timestamp and
            // ages out sooner.
            if (curLevel == samples.getLast().percent) {
                if (DEBUG) {
                    log("当前电量和最近一次记录相等，不做判断");
                }
                //如果电量不发生变化,不作任何处理
                return;
            }

            // Timestamps are elapsedRealtime milliseconds and samples are added in time order. The
            // loop below therefore drops every sample older than 600,000 ms from the front, and it
            // may empty the list, leaving nothing to compare against.
            long now = SystemClock.elapsedRealtime();
            int threshold = config.threshold;

            //移除掉10分钟之前的记录
            while (!samples.isEmpty() && now - samples.getFirst().timestamp > 10 * 60000L) {
                samples.removeFirst();
            }

            //sharp manner judge...
            boolean sharp = false;
            for (PowerSample sample : samples) {
                // Only falls count: for threshold 1, a sample of 50 and a current level of 49 give
                // a difference of 1 and trigger, while a rise gives a negative difference.
                if (sample.percent - curLevel >= threshold) {
                    sharp = true;
                    break;
                }
            }
            if (sharp) {
                if (DEBUG) {
                    log("配置电量：" + threshold + ",电量条件满足");
                }
                // Clearing before the add below makes the current level the only baseline, so the
                // same fall cannot trigger again.
                samples.clear();
                notifySharpDecrease(c, data);
            }
            samples.add(new PowerSample(curLevel, now));
        }
    }

    /**
     * 显示急速掉电的通知。
     */
    public void notifySharpDecrease(Context c, Bundle d) {
        NotificationParams notifyParam = new NotificationParams();
        // Layout 1 selects the one-line view, so no title is set here.
        notifyParam.layout = 1;
        notifyParam.sceneType = getSceneType();
        notifyParam.ticker = Html.fromHtml(c.getString(R.string.battery_sharpdec_title));
        notifyParam.smallIcon = R.drawable.ds_ic_notify_scene_power_consumption;
        notifyParam.icon = R.drawable.ds_ic_scene_power_consumption;
        notifyParam.content = Html.fromHtml(c.getString(R.string.battery_sharpdec_title));
        notifyParam.buttonText = c.getString(R.string.battery_low_btn);
        Notification notification = NotificationBuilder.buildNotification(c, notifyParam);
        SceneManager.getInstance().notify(getSceneType(), notification);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.BATTERY_SHARPDEC;
    }
}
