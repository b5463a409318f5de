/*
 * Reacts to package broadcasts by refreshing swipe-search state after a fresh install of an app
 * targeting API 23 or higher. This only happens on devices running exactly API 23. The receiver
 * returns early when swipe is disabled or the device level differs. Replacement installs and other
 * actions do nothing.
 */
package com.duapps.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.duapps.ad.base.LogHelper;
import com.duapps.search.internal.core.SearchSwipeManager;
import com.duapps.search.internal.utils.NetworkUtils;
import com.duapps.search.internal.utils.ScreenUtils;

public class DuSearchPackageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //判断滑动功能是否可用
        if (!SearchSwipeManager.getInstance(context).isSwipeEnabled()) {
            if (LogHelper.isLogEnabled()) {
                LogHelper.d("DuSearchPackageChangeReceiver", " Swipe is disable");
            }
            return;
        }

        //只处理API 23(6.0)的设备
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
            if (LogHelper.isLogEnabled()) {
                LogHelper.d("DuSearchPackageChangeReceiver", " Phone's api is not " + Build.VERSION_CODES.M);
            }
            return;
        }

        // For a package broadcast the data URI has the form "package:<name>", so the
        // scheme-specific part is the bare package name.
        String packageName = intent.getData().getSchemeSpecificPart();
        // This extra is true when an existing app is being updated. Such events are skipped below,
        // because only first installs are handled.
        boolean isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        //是新安装事件且非覆盖安装，则进入处理
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && !isReplacing) {
            //只处理targetSdkVersion >= 23的应用
            int targetSdkVersion = NetworkUtils.getTargetSdkVersion(context.getApplicationContext(), packageName);
            if (LogHelper.isLogEnabled()) {
                LogHelper.d("DuSearchPackageChangeReceiver", "package name is " + packageName + " targetSdkVersion is " + targetSdkVersion);
            }
            // For example, an app targeting 22 is ignored, while one targeting 23 triggers the
            // screen handling and then a swipe manager update, in that order.
            if (targetSdkVersion >= 23) {
            	ScreenUtils.onPackageAdded(context);
            	SearchSwipeManager.getInstance(context).update();
            }
        }
    }
}
