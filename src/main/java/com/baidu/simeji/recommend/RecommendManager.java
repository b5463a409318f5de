/*
 * Process-wide coordinator that listens for screen-on broadcasts and decides whether to launch the
 * input-method recommendation dialog. Each try method first asks IMEManager whether guidance is
 * still needed. It then builds a fresh CheckItem, which reads its limits from preferences,
 * launches the dialog activity when the check passes, and records the show. init must run before
 * any screen-on handling takes place.
 */
package com.baidu.simeji.recommend;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.components.KbCommonActivity;
import com.baidu.simeji.recommend.page.BackLineCheckItem;
import com.baidu.simeji.recommend.page.RecommendDialogFragment;
import com.baidu.simeji.recommend.page.SelfCheckItem;
import com.baidu.simeji.util.LogUtils;

public class RecommendManager {

    /**
     * Created lazily in getInstance, with double-checked locking on the class lock.
     */
    private static RecommendManager instance;
    Context context;
    private ScreenOnReceiver receiver;
    private boolean dialogShowing;

    private RecommendManager(Context context) {
        this.context = context;
    }

    public static RecommendManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RecommendManager.class) {
                if (instance == null) {
                    // Keeps the application context so that the singleton does not hold on to a
                    // caller's activity.
                    instance = new RecommendManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    public void init() {
        LogUtils.debug("RecommendManager引导判断逻辑初始化");
        receiver = new ScreenOnReceiver(this);
        // Registration happens only here, so screen-on handling starts once init has run.
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    public boolean tryShowSelfRecommend() {
        //首先进行判断
        if (!IMEManager.getInstance().needIMEGuide()) {
            LogUtils.debugTagged("RecommendManager", "自己或者其它应用已经开启了输入法");
            return false;
        }
        SelfCheckItem selfItem = new SelfCheckItem(context);
        //进行引导操作
        if (selfItem.shouldShow()) {
            LogUtils.debugTagged("RecommendManager", "展示自生dialog");
            KbCommonActivity.launch(context, RecommendDialogFragment.class.getName(), 8);
            AnalyticsManager.reportGuideState(context, 4);
            // The show is recorded right after the launch request, so the interval and counters
            // advance even if the dialog is dismissed at once.
            selfItem.recordShown();
            return true;
        }
        return false;
    }

    public boolean tryShowBackRecommend() {
        //首先进行判断
        if (!IMEManager.getInstance().needIMEGuide()) {
            LogUtils.debugTagged("RecommendManager", "自己或者其它应用已经开启了输入法");
            return false;
        }
        BackLineCheckItem item = new BackLineCheckItem(context);
        if (item.shouldShow()) {
            LogUtils.debugTagged("RecommendManager", "展示主线back的dialog");
            KbCommonActivity.launch(context, RecommendDialogFragment.class.getName(), 9);
            item.recordShown();
            return true;
        }
        return false;
    }


    /**
     * Toggled by RecommendDialogFragment in onCreate and onDestroy.
     */
    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public boolean getDialogShowing() {
        return dialogShowing;
    }


}
