package com.dl.shell.scenerydispatcher.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dl.shell.scenerydispatcher.R;
import com.dl.shell.scenerydispatcher.utils.AppJumper;

/**
 * With ad data, it jumps only when jumpUrl is non-empty: "usedefault" opens the recommended
 * package, and anything else opens as a URL. Without ad data, it jumps only when the package is the
 * cleaner. It always finishes the activity.
 */
class UninstallClickListener implements View.OnClickListener {
    final UninstallFragment fragment;

    UninstallClickListener(UninstallFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        final Context context = fragment.getActivity();
        if (fragment.adData != null) {
            if (!TextUtils.isEmpty(fragment.adData.jumpUrl)) {
                if ("usedefault".equals(fragment.adData.jumpUrl)) {
                    AppJumper.jumpToPackage(context, fragment.recommendPackage, "UninstallEntry", "a");
                } else {
                    AppJumper.jumpToUrl(context, fragment.adData.jumpUrl);
                }
                fragment.reportEntry(context, fragment.recommendPackage, "UninstallEntry");
            }
        } else {
            if (TextUtils.equals(context.getString(R.string.shell_dlsdk_pkgname_cleaner), fragment.recommendPackage)) {
                AppJumper.jumpToPackage(context, fragment.recommendPackage, "UninstallEntry", "a");
                fragment.reportEntry(context, fragment.recommendPackage, "UninstallEntry");
            }
        }
        fragment.getActivity().finish();
    }
}
