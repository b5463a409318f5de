package com.duapps.scene.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * 单个已安装应用的名称和图标。
 */
public class SingleAppInfo {
    private final String packageName;
    private final String name;
    private final Drawable icon;

    public SingleAppInfo(String packageName, String name, Drawable icon) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
    }

    /**
     * Null when the package is not installed.
     */
    public static SingleAppInfo load(Context c, String pkg) {
        PackageManager pm = c.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            return new SingleAppInfo(pkg, String.valueOf(pm.getApplicationLabel(info)), pm.getApplicationIcon(info));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}
