package com.duapps.resultcard.adbase;

/**
 * AdMob ad types as NativeAd.getAdmobAdType gives them: 1 app install, 2 content.
 */
public class AdmobTypeHelper {
    public static boolean isInstallType(int type) {
        return type == 1;
    }

    public static boolean isContentType(int type) {
        return type == 2;
    }
}
