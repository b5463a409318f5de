/*
 * Supplies the memory scene's icon, text, button background, click listener and show report to
 * SceneDialogFragment. Its content text carries a usage percentage read from the intent, which it
 * also shows in the header text.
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

public class MemoryFragment extends SceneDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getIconRes() {
        return R.drawable.shell_scenery_dl_memory_icon;
    }

    @Override
    protected Spanned getContentText() {
        // A missing extra gives 85, so the header and message show "85%"; an extra of 72 gives
        // "72%".
        final int memoryUsage = intent.getIntExtra("scenery_extra_memorypercent", 85);
        final String percentTxt = memoryUsage + "%";
        // This runs only from the base's no-ad branch, so the header percentage appears only
        // without ad data. The null check covers a layout lacking that view.
        if (headerText != null) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(percentTxt);
        }
        return Html.fromHtml(getString(R.string.shell_dlsdk_battery_memory_content, percentTxt));
    }

    @Override
    protected Spanned getButtonText() {
        return Html.fromHtml(getString(R.string.shell_dlsdk_battery_memory_button));
    }

    @Override
    protected int getButtonBackground() {
        return R.drawable.shell_scenery_batterysharpdec_button_bg;
    }

    @Override
    protected void setupClickListener() {
        jumpLayout.setOnClickListener(new MemoryClickListener(this));
    }

    @Override
    protected void reportEntryClick() {
        EntryReporter.reportShow(getActivity(), recommendPackage, "MemoryEntry");
    }
}
