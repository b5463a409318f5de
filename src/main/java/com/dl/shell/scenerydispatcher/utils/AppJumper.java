package com.dl.shell.scenerydispatcher.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dl.shell.common.utils.AppInstallHelper;

/**
 * Takes the user to a recommended app (started when installed, else its store page with a
 * referrer naming the entry) or to a URL.
 */
public class AppJumper {
    private static final String STORE = "com.android.vending";

    /**
     * The install referrer for a click from an entry: this app, the entry and the click type.
     */
    public static String getReferrer(Context context, String entry, String type) {
        return Uri.encode("utm_source=" + context.getPackageName() + "&utm_medium=" + entry
                + "&utm_campaign=" + type);
    }

    public static void jumpToPackage(Context context, String pkg, String entry, String type) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        if (AppInstallHelper.isInstalled(context, pkg) && AppInstallHelper.launchApp(context, pkg)) {
            return;
        }
        String url = "https://play.google.com/store/apps/details?id=" + pkg + "&referrer="
                + getReferrer(context, entry, type);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (AppInstallHelper.isInstalled(context, STORE)) {
            intent.setPackage(STORE);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            jumpToUrl(context, url);
        }
    }

    public static void jumpToUrl(Context context, String url) {
        if (!isValidUrl(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No browser: nothing opens.
        }
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
