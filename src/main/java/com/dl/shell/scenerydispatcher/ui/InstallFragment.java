/*
 * Supplies the install scene's icon, HTML text, button background, click listener and show report
 * to SceneDialogFragment. The icon and texts appear only when no ad data exists for the
 * recommended package. The background is always applied, and here it is the same drawable the
 * battery scene uses.
 */
package com.dl.shell.scenerydispatcher.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dl.shell.scenerydispatcher.R;
import com.dl.shell.scenerydispatcher.report.EntryReporter;

public class InstallFragment extends SceneDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getIconRes() {
        return R.drawable.shell_scenery_dl_install_icon;
    }

    @Override
    protected Spanned getContentText() {
        return Html.fromHtml(getString(R.string.shell_dlsdk_battery_install_content));
    }

    @Override
    protected Spanned getButtonText() {
        return Html.fromHtml(getString(R.string.shell_dlsdk_battery_install_button));
    }

    @Override
    protected int getButtonBackground() {
        return R.drawable.shell_scenery_batterysharpdec_button_bg;
    }

    @Override
    protected void setupClickListener() {
        jumpLayout.setOnClickListener(new InstallClickListener(this));
    }

    @Override
    protected void reportEntryClick() {
        // The base calls this once per view creation, so each display records one show for the
        // install entry.
        EntryReporter.reportShow(getActivity(), recommendPackage, "InstallEntry");
    }
}
