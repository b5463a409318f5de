/*
 * Handles a tap on the flashlight dialog's action area. If ad data carries a jump URL, it opens
 * the recommended package (for "usedefault") or that URL and records the click, then it closes the
 * activity.
 */
package com.dl.shell.scenerydispatcher.ui;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.dl.shell.scenerydispatcher.utils.AppJumper;

class FlashlightClickListener implements View.OnClickListener {
    final FlashlightFragment fragment;

    FlashlightClickListener(FlashlightFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        final FragmentActivity context = fragment.getActivity();
        // With no ad data, nothing is opened or reported; the tap only closes the dialog.
        if (fragment.adData != null) {
            if (!TextUtils.isEmpty(fragment.adData.jumpUrl)) {
                if ("usedefault".equals(fragment.adData.jumpUrl)) {
                    AppJumper.jumpToPackage(context, fragment.recommendPackage, "FlashlightEntry", "a");
                } else {
                    AppJumper.jumpToUrl(context, fragment.adData.jumpUrl);
                }
                fragment.reportEntry(context, fragment.recommendPackage, "FlashlightEntry");
            }
        }
        fragment.getActivity().finish();
    }
}
