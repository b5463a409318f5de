/*
 * Finishes the trigger mode dialog when a radio option is checked, passing true for id 0 and false
 * for any other id.
 */
package com.daldato.lazyswipe;

import android.widget.RadioGroup;

/**
 * Dialog button handler.
 */
class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ShowDialogClickListener clickListener;

    RadioCheckListener(ShowDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The dialog field is dereferenced unchecked, so it must be set before a check arrives.
        // Any id other than 0 also turns off the window manager's prompt flag.
        if (checkedId == 0) {
            clickListener.swipeWindow.triggerModeDialog.finishWithResult(true);
        } else {
            clickListener.swipeWindow.triggerModeDialog.finishWithResult(false);
            clickListener.swipeWindow.promptEnabled = false;
        }
    }
}
