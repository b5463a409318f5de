/*
 * Starts the AppsFlyer SDK with a key read from the manifest and sends level-achieved events.
 * initAppsFlyer returns early outside the accepted process, or when the key is missing or empty.
 * Otherwise it starts tracking, sets the channel as the out-of-store source and registers
 * AppsFlyerListener. reportAchievement always sends one event and, for two item ids, a second.
 */
package com.baidu.simeji.common.statistic;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.baidu.simeji.common.util.PermissionUtil;
import com.baidu.simeji.util.LogUtils;
import com.daldato.common.util.ChannelUtils;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerHelper {
    final static String TAG = AppsFlyerHelper.class.getSimpleName();

    public static void initAppsFlyer(Application context){
        // Initialisation is skipped unless PermissionUtil.isInProcess(context, null) returns true.
        if(!PermissionUtil.isInProcess(context,null))return;

        String APPSFLYER_CODE = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if(info != null) {
                // The key comes from the "com.appsflyer.dev.key" meta-data entry. A lookup failure
                // is logged and leaves the key null, which the check below treats as not
                // configured.
                APPSFLYER_CODE = info.metaData.getString("com.appsflyer.dev.key");
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.errorTagged(TAG, "initAppsFlyer-getApplicationInfo", e);
        }

        if(TextUtils.isEmpty(APPSFLYER_CODE)){
            //appsflyer未配置
            return;
        }

        AppsFlyerLib.getInstance().startTracking(context, APPSFLYER_CODE);
        AppsFlyerLib.getInstance().setOutOfStore(ChannelUtils.getChannel(context));
        AppsFlyerLib.getInstance().registerConversionListener(context, new AppsFlyerListener(context));
    }

    public static void reportAchievement(Context context, int item_id) {
        Map<String, Object> eventValue = new HashMap<>();
        // af_level is fixed at 30, and the item id goes into af_score.
        eventValue.put("af_level", 30);
        eventValue.put("af_score", item_id);

        AppsFlyerLib.getInstance().trackEvent(context,
                "af_level_achieved", eventValue);

        // The map is cleared and reused, so the follow-up event carries no values. Item id 20 adds
        // "start_app", 30 adds "start_keyboard", and any other id sends only af_level_achieved.
        eventValue.clear();
        if (item_id == 20) {
            // start app
            AppsFlyerLib.getInstance().trackEvent(context,
                    "start_app", eventValue);
        } else if (item_id == 30) {
            // start keyboard
            AppsFlyerLib.getInstance().trackEvent(context,
                    "start_keyboard", eventValue);
        }
    }
}
