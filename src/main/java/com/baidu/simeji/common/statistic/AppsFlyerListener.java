/*
 * Receives AppsFlyer attribution callbacks. The first install conversion and the first app-open
 * attribution are each recorded once as a statistic, with the callback map serialized to JSON.
 * Each uses a preference flag that starts true and is cleared before recording. For non-organic
 * installs with a media source, it broadcasts the referrer and campaign within this package, where
 * StatisticService stores them.
 */
package com.baidu.simeji.common.statistic;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.util.LogUtils;
import com.google.gson.Gson;

import java.util.Map;

final class AppsFlyerListener implements AppsFlyerConversionListener {
    final Application application;

    AppsFlyerListener(Application application) {
        this.application = application;
    }

    @Override
    public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
        if (conversionData == null)
            return;
        // The flag defaults to true, so the first callback on a fresh install records; it is saved
        // as false before the statistic, so later callbacks skip it.
        boolean isFirstInstall = PreferenceHelper.getBooleanPreference(application, "key_appsflyer_first_install", true);
        if (isFirstInstall) {
            PreferenceHelper.saveBooleanPreference(application, "key_appsflyer_first_install", false);
            Gson gson = new Gson();
            String json = gson.toJson(conversionData);
            StatisticReporter.recordStatisticWithDesc(200253, json);
        }

        try {
            String afStatus = conversionData.get("af_status");
            // Only "Non-organic" status forwards a referrer; organic or missing status sends
            // nothing.
            if ("Non-organic".equals(afStatus)) {
                String referrer = conversionData.get("media_source");
                String campaign = conversionData.get("campaign");
                if (!TextUtils.isEmpty(referrer)) {
                    Intent intent = new Intent("com.baidu.simeji.common.push.SAVE_APPSFLYER_REFERRER");
                    intent.putExtra("extra_referrer", referrer);
                    // The campaign extra is omitted when empty, and StatisticService then keeps
                    // its stored campaign.
                    if (!TextUtils.isEmpty(campaign)) {
                        intent.putExtra("extra_campaign", campaign);
                    }
                    // setPackage limits delivery of the broadcast to this app.
                    intent.setPackage(application.getPackageName());
                    application.sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            // Exceptions while reading the map or broadcasting are logged and not rethrown.
            LogUtils.errorTagged(AppsFlyerHelper.TAG, "AppsFlyerLib-registerConversionListener", e);
        }
    }

    @Override
    public void onInstallConversionFailure(String errorMessage) {
        // A failure is only logged; nothing is recorded or retried here.
        LogUtils.debugTagged(AppsFlyerHelper.TAG, "error getting conversion data: " + errorMessage);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData) {
        LogUtils.debugTagged(AppsFlyerHelper.TAG, "DEEP LINK WORKING");

        if (conversionData == null)
            return;

        // This flag is separate from the install-conversion flag, so each kind is recorded once.
        boolean first = PreferenceHelper.getBooleanPreference(application, "key_appsflyer_first_open_attribution", true);
        if (first) {
            PreferenceHelper.saveBooleanPreference(application, "key_appsflyer_first_open_attribution", false);

            //send statistic
            Gson gson = new Gson();
            String json = gson.toJson(conversionData);
            StatisticReporter.recordStatisticWithDesc(200254, json);
        }
    }
}
