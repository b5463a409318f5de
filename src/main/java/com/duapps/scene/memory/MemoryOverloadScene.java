/*
 * Decides whether to raise a notification when the memory usage percentage reaches a configured
 * threshold. The constructor loads this scene's config and replaces a missing config or missing
 * values with defaults, so later code never needs null or -1 checks. isAvailable gates the scene
 * on the config switch and the optional installed-package check. onTrigger reads the current
 * percentage into a field and calls showNotification only at or above the threshold.
 * showNotification formats that same field, so it shows 0 unless onTrigger has set it first.
 */
package com.duapps.scene.memory;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import com.duapps.utils.PackageChecker;
import com.duapps.scene.AppContext;
import com.duapps.scene.MemoryUsage;
import com.duapps.scene.R;
import com.duapps.scene.SceneConfig;
import com.duapps.scene.SceneConfigLoader;
import com.duapps.scene.SceneManager;
import com.duapps.scene.SceneType;

/**
 * 应用内存占用过多场景
 */
public class MemoryOverloadScene extends SceneBase{

	//当前应用内存占用百分比
	private int memoryPercent;
	
	public MemoryOverloadScene() {
		config = SceneConfigLoader.load(AppContext.get(), SceneType.BG_MEM_OVERLOAD);
		//配置加载失败,设置默认值，为后面逻辑更简单
		if(config == null){
			config = new SceneConfig();
			// With the switch off, isAvailable always returns false for the fallback config.
			config.enabled = false;
			config.intervalHours = 6;
			config.threshold = 65;
			config.checkInstalled = false;
		}
		//配置文件中无场景限制，设置默认值
		if(config.intervalHours == -1){
		    config.intervalHours = 6;
		}
		//配置文件中无阈值设置，设置默认值
		if(config.threshold == -1){
			config.threshold = 65;
		}
	}

	@Override
	public boolean isAvailable(Context context) {
		boolean flag = false;
		// The scene is also off when checkInstalled is set and the named package is installed.
		if(!config.enabled){
			if(DEBUG) log("配置开关为关，场景无效");
		} else if (config.checkInstalled && PackageChecker.isInstalled(context, "com.daldato.optimizer.duplay")) {
            if (DEBUG) log("booster 已经安装，场景无效");
        } else {
			flag = true;
		}
		return flag;
	}

	@Override
	public void onTrigger(Context context, Bundle extra) {
		memoryPercent = MemoryUsage.getMemoryPercent();//当前应用内存占用百分比
		// With a threshold of 65, a reading of 70 shows the notification and 64 does not. The two
		// values are equal at 65, which still shows it.
		if(memoryPercent >= config.threshold)
            showNotification(context, extra);
		if(DEBUG) 
			log("应用内存占用百分比：" + memoryPercent + ",配置百分比：" + config.threshold + "," +
					"能否展示：" + (memoryPercent >= config.threshold));
	}
	
	public void showNotification(Context context,Bundle extra) {
		NotificationParams notificationParams = new NotificationParams();
		notificationParams.layout = 1;
		notificationParams.sceneType = getSceneType();
		Spanned tickerText = Html.fromHtml(String.format(
				context.getString(R.string.total_memory_tickertext), memoryPercent));
		notificationParams.ticker = tickerText;
		notificationParams.smallIcon = R.drawable.ds_ic_notify_scene_ramlow;
		notificationParams.icon = R.drawable.ds_ic_scene_ramlow;
		// Uses the device locale, so a reading of 70 renders as "70%".
		notificationParams.iconText = String.format(
				context.getResources().getConfiguration().locale, "%1$d%%",
				memoryPercent);
		// Uses the same string and value as the ticker text.
		notificationParams.content = Html.fromHtml(String.format(
				context.getString(R.string.total_memory_tickertext), memoryPercent));
		notificationParams.buttonText = context.getResources().getString(R.string.battery_low_btn);
		
		Notification notification = NotificationBuilder.buildNotification(context, notificationParams);
		// The notification is handed to the shared manager under this scene's type.
		SceneManager.getInstance().notify(getSceneType(), notification);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.BG_MEM_OVERLOAD;
	}

}
