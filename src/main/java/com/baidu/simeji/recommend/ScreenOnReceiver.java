/*
 * On each screen-on broadcast, tries the self recommendation dialog first and falls back to the
 * guide notification only when no dialog was launched, so at most one of the two appears per
 * event.
 */
package com.baidu.simeji.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.simeji.recommend.notify.RecommendNotifyManager;
import com.baidu.simeji.util.LogUtils;

class ScreenOnReceiver extends BroadcastReceiver {

    final RecommendManager manager;
    private String action = null;

    ScreenOnReceiver(RecommendManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Kept in a field between broadcasts but read only within this call.
        action = intent.getAction();

        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // 手机开屏时候，弹窗和通知开关只能开启一个
            boolean isShowSelfRecommend = manager.tryShowSelfRecommend();
            if (isShowSelfRecommend) {
                //展示出来了引导dialog,通知栏不进行展示
                LogUtils.debugTagged("RecommendManager", "展示出来了引导dialog,通知栏不进行展示");
            } else if (RecommendNotifyManager.getInstance(manager.context).shouldShowNotification()) {
                RecommendNotifyManager.getInstance(manager.context).showGuideNotification();
            }
        }
    }
}
