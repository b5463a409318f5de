/*
 * Supplies the phone temperature scene's icon, text, button background, click listener and show
 * report to SceneDialogFragment. Its content text embeds a temperature read from the intent.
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

public class PhoneTempFragment extends SceneDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getIconRes() {
        return R.drawable.shell_scenery_dl_phonetemp_icon;
    }

    @Override
    protected Spanned getContentText() {
        // A missing extra gives 40. The integer is passed as the format argument, so an extra of
        // 47 is formatted as 47 into the message.
        final int temperature = intent.getIntExtra("scenery_extra_phonetemperature", 40);
        return Html.fromHtml(getString(R.string.shell_dlsdk_battery_phonetemp_content, temperature));
    }

    @Override
    protected Spanned getButtonText() {
        return Html.fromHtml(getString(R.string.shell_dlsdk_battery_phonetemp_button));
    }

    @Override
    protected int getButtonBackground() {
        return R.drawable.shell_scenery_batterysharpdec_button_bg;
    }

    @Override
    protected void setupClickListener() {
        jumpLayout.setOnClickListener(new PhoneTempClickListener(this));
    }

    @Override
    protected void reportEntryClick() {
        // Records one show each time the base creates the view.
        EntryReporter.reportShow(getActivity(), recommendPackage, "PhoneTempEntry");
    }
}
