package com.daldato.lazyswipe.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.daldato.lazyswipe.DialogController;

/**
 * Labels and icons of installed packages; null for a package that is not installed.
 */
public class AppInfoProvider {
    private static AppInfoProvider instance;

    public static synchronized AppInfoProvider getInstance() {
        if (instance == null) {
            instance = new AppInfoProvider();
        }
        return instance;
    }

    public String getLabel(String packageName) {
        PackageManager pm = DialogController.getInstance().getContext().getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Drawable getIcon(String packageName) {
        PackageManager pm = DialogController.getInstance().getContext().getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
