/*
 * Handles a tap on the phone temperature dialog's action area. It opens the recommended package or
 * an ad link, records the click and closes the activity. Without ad data, only the cooler package
 * name resource triggers a jump.
 */
package com.dl.shell.scenerydispatcher.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dl.shell.scenerydispatcher.R;
import com.dl.shell.scenerydispatcher.utils.AppJumper;

class PhoneTempClickListener implements View.OnClickListener {
    final PhoneTempFragment fragment;

    PhoneTempClickListener(PhoneTempFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        final Context context = fragment.getActivity();
        if (fragment.adData != null) {
            if (!TextUtils.isEmpty(fragment.adData.jumpUrl)) {
                // The value "usedefault" picks the recommended package; any other non-empty value
                // is opened as a URL.
                if ("usedefault".equals(fragment.adData.jumpUrl)) {
                    AppJumper.jumpToPackage(context, fragment.recommendPackage, "PhoneTempEntry", "a");
                } else {
                    AppJumper.jumpToUrl(context, fragment.adData.jumpUrl);
                }
                fragment.reportEntry(context, fragment.recommendPackage, "PhoneTempEntry");
            }
        } else {
            if (TextUtils.equals(context.getString(R.string.shell_dlsdk_pkgname_cooler), fragment.recommendPackage)) {
                AppJumper.jumpToPackage(context, fragment.recommendPackage, "PhoneTempEntry", "a");
                fragment.reportEntry(context, fragment.recommendPackage, "PhoneTempEntry");
            }
        }
        // Runs on every path, so each tap dismisses the dialog.
        fragment.getActivity().finish();
    }
}
