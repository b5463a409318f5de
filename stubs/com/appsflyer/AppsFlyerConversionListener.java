// Stand-in for AppsFlyer's listener, not the real SDK.
package com.appsflyer;

import java.util.Map;

/**
 * Hears where the install came from, on the main thread.
 */
public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);
}
