/*
 * Handles a tap on the battery dialog's action area. It opens the recommended package or an ad
 * link, records the click and closes the activity. It reads adData and recommendPackage from the
 * fragment, which the base view setup fills before this listener is attached.
 */
package com.dl.shell.scenerydispatcher.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dl.shell.scenerydispatcher.R;
import com.dl.shell.scenerydispatcher.utils.AppJumper;

class BatteryClickListener implements View.OnClickListener {
    final BatteryFragment fragment;

    BatteryClickListener(BatteryFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        final Context context = fragment.getActivity();
        if (fragment.adData != null) {
            if (!TextUtils.isEmpty(fragment.adData.jumpUrl)) {
                // The value "usedefault" selects the recommended package; any other non-empty
                // value is opened as a link.
                if ("usedefault".equals(fragment.adData.jumpUrl)) {
                    AppJumper.jumpToPackage(context, fragment.recommendPackage, "BatterySharpDecEntry", "a");
                } else {
                    AppJumper.jumpToUrl(context, fragment.adData.jumpUrl);
                }
                fragment.reportEntry(context, fragment.recommendPackage, "BatterySharpDecEntry");
            }
        } else {
            // Without ad data, a jump happens only if the recommended package equals the battery
            // package name resource.
            if (TextUtils.equals(context.getString(R.string.shell_dlsdk_pkgname_battery), fragment.recommendPackage)) {
                AppJumper.jumpToPackage(context, fragment.recommendPackage, "BatterySharpDecEntry", "a");
                fragment.reportEntry(context, fragment.recommendPackage, "BatterySharpDecEntry");
            }
        }
        // Runs on every path, so each tap dismisses the dialog.
        fragment.getActivity().finish();
    }
}
