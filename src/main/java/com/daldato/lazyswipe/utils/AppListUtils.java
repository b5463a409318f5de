package com.daldato.lazyswipe.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Package lists: the launchable apps, and a list joined into one comma-separated string.
 */
public class AppListUtils {

    /**
     * True when the system limits what this app may see of the installed apps. The manifest's
     * queries element lets it see every launchable app, so the list is never limited.
     */
    public static boolean isLimited() {
        return false;
    }

    /**
     * Packages with a launcher activity, other than this app, each once.
     */
    public static List<String> getInstalledPackages(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            if (!packageName.equals(context.getPackageName()) && !packages.contains(packageName)) {
                packages.add(packageName);
            }
        }
        return packages;
    }

    public static String join(List<String> packages) {
        return packages == null ? "" : TextUtils.join(",", packages);
    }

    public static List<String> split(String joined) {
        List<String> packages = new ArrayList<>();
        if (!TextUtils.isEmpty(joined)) {
            packages.addAll(Arrays.asList(joined.split(",")));
        }
        return packages;
    }
}
