/*
 * On click, logs an event and creates a new trigger mode dialog on the window manager. It wires
 * the dialog's finish and radio listeners, then shows it.
 */
package com.daldato.lazyswipe;

import android.view.View;

import com.daldato.lazyswipe.dialog.TriggerModeDialogForSdk;
import com.daldato.lazyswipe.utils.PrefUtils;

/**
 * Shows the trigger mode dialog.
 */
class ShowDialogClickListener implements View.OnClickListener {
    final SwipeWindowManager swipeWindow;

    ShowDialogClickListener(SwipeWindowManager swipeWindow) {
        this.swipeWindow = swipeWindow;
    }

    @Override
    public void onClick(View v) {
        PrefUtils.reportEvent(swipeWindow.context,
                "ds_fpgpk",
                "ds_fpgpc");
        // Each click replaces any earlier dialog. The back handler, the dismiss listener and the
        // radio listener all read it through this shared field.
        swipeWindow.triggerModeDialog = new TriggerModeDialogForSdk(
                swipeWindow.context);
        swipeWindow.triggerModeDialog.setOnFinishListener(new DialogDismissListener(
                this));
        swipeWindow.triggerModeDialog.setOnCheckedChangeListener(new RadioCheckListener(
                this));
        swipeWindow.triggerModeDialog.show();
    }
}
