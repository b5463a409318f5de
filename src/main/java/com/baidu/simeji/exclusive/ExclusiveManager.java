/*
 * Compares this app's first install time with that of other launcher apps that declare a
 * particular meta-data marker, and stores the result under "is_after_other" in RecommendConfig. It
 * also broadcasts this keyboard's enabled state as a typed key/value pair to receivers listening
 * for the preference action.
 */
package com.baidu.simeji.exclusive;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.recommend.RecommendConfig;
import com.baidu.simeji.util.LogUtils;

import java.util.List;

public class ExclusiveManager {

    /**
     * 本地重新计算其它合入的安装时间，是否早于笔记本
     */
    public static void refreshAfterOtherFlag(Context context) {
        String pkgName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        // Stays 0 when this package cannot be looked up, and then no other app can count as
        // installed earlier.
        long fid = 0;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
            fid = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // install time stays 0
        }

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // GET_META_DATA is needed so that applicationInfo.metaData is filled for each result;
        // without it the marker check never matches.
        List<ResolveInfo> othersList = pm.queryIntentActivities(mainIntent,
                PackageManager.GET_META_DATA);
        if (othersList != null) {
            for (int i = 0; i < othersList.size(); i++) {
                ResolveInfo resolveInfo = othersList.get(i);
                if (resolveInfo == null || resolveInfo.activityInfo == null) {
                    continue;
                }

                // className holds the activity's package name, which is later used to look up that
                // package's install time.
                String className = resolveInfo.activityInfo.packageName;
                if (TextUtils.isEmpty(className)) {
                    continue;
                }
                // The app's own package is skipped, so only other apps carrying the marker are
                // compared.
                if (!className.equals(pkgName) &&
                        resolveInfo.activityInfo.applicationInfo.metaData != null) {
                    String data = resolveInfo.activityInfo.applicationInfo.metaData.getString("smart_keyboard_action");
                    if (!TextUtils.isEmpty(data) && data.equals("com.smart.keyboard.private")) {
                        long oid = 0;
                        try {
                            PackageInfo packageInfo = pm.getPackageInfo(className, 0);
                            oid = packageInfo.firstInstallTime;
                        } catch (PackageManager.NameNotFoundException e) {
                            // install time stays 0
                        }
                        // One marked app installed strictly earlier sets the flag to true and ends
                        // the scan: with fid 2000 and oid 1500 the result is true. An app whose
                        // lookup fails keeps oid 0 and so counts as earlier whenever fid is above
                        // 0.
                        if ((oid < fid)) {
                            RecommendConfig.putBoolean(context, "is_after_other", true);
                            return;
                        }
                    }
                }
            }
            // Reached only after no marked app proved earlier; when the query returns null nothing
            // is written and the old value stays.
            RecommendConfig.putBoolean(context, "is_after_other", false);
        }
    }

    /**
     * 通知所有数据和合入的通道
     *
     * @param isOthersEnable
     */
    public static void broadcastOthersOpen(boolean isOthersEnable) {
        // The extras form one preference update: "key" names the entry, "value" holds the flag,
        // and "type" says how to read the value.
        Intent boardcast = new Intent("com.baidu.simeji.dpreference.SharePreferenceReceiver");
        boardcast.putExtra("key", "is_others_open");
        boardcast.putExtra("value", isOthersEnable);
        // 1: boolean value
        boardcast.putExtra("type", 1);
        // The broadcast sets no target package or permission, so every receiver registered for
        // this action gets it.
        IMEManager.app.sendBroadcast(boardcast);
        LogUtils.debugTagged("ExclusiveManager", IMEManager.app.getPackageName() + "开启输入法了，通过广播告诉其它合入输入的主线");
    }

}
