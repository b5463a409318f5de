/*
 * Supplies the battery scene's icon, HTML text, button background, click listener and show report
 * to the SceneDialogFragment template, whose onCreateView calls each hook. The icon and texts are
 * used only when no ad data exists for the recommended package, though the icon also serves as the
 * ad image placeholder.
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

public class BatteryFragment extends SceneDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getIconRes() {
        return R.drawable.shell_scenery_dl_batterysharpdec_icon;
    }

    @Override
    protected Spanned getContentText() {
        return Html.fromHtml(getString(R.string.shell_dlsdk_battery_sharpdec_content));
    }

    @Override
    protected Spanned getButtonText() {
        return Html.fromHtml(getString(R.string.shell_dlsdk_battery_sharpdec_button));
    }

    @Override
    protected int getButtonBackground() {
        return R.drawable.shell_scenery_batterysharpdec_button_bg;
    }

    @Override
    protected void setupClickListener() {
        jumpLayout.setOnClickListener(new BatteryClickListener(this));
    }

    @Override
    protected void reportEntryClick() {
        // The base calls this once per view creation, so each display records one show for the
        // battery entry.
        EntryReporter.reportShow(getActivity(), recommendPackage, "BatterySharpDecEntry");
    }
}
