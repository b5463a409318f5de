/*
 * Supplies the flashlight scene's icon, text, button background, click listener and show report to
 * SceneDialogFragment, and hides the warning icon after the base builds the view.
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

public class FlashlightFragment extends SceneDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must come after super.onCreateView, which is where warningIcon is looked up; before that
        // call the field is still null on first creation.
        warningIcon.setVisibility(View.GONE);
        // The same view the base inflated and returned.
        return rootView;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.shell_scenery_dl_flashlight_icon;
    }

    @Override
    protected Spanned getContentText() {
        return Html.fromHtml(getString(R.string.shell_dlsdk_battery_flashlight_content));
    }

    @Override
    protected Spanned getButtonText() {
        return Html.fromHtml(getString(R.string.shell_dlsdk_battery_flashlight_button));
    }

    @Override
    protected int getButtonBackground() {
        return R.drawable.shell_scenery_flashlight_button_bg;
    }

    @Override
    protected void setupClickListener() {
        jumpLayout.setOnClickListener(new FlashlightClickListener(this));
    }

    @Override
    protected void reportEntryClick() {
        // Recorded once per view creation, from the base onCreateView.
        EntryReporter.reportShow(getActivity(), recommendPackage, "FlashlightEntry");
    }
}
