/*
 * Wraps a dialog so it records whether it is on screen in one static flag and closes itself once
 * its window loses focus. show and dismiss set and clear the flag, and isAnyShowing reads it. On
 * focus loss while the flag is set, the dialog dismisses and then reports the dismissal to
 * DialogController.
 */
package com.daldato.lazyswipe.dialog;

import android.app.Dialog;
import android.content.Context;

import com.daldato.lazyswipe.DialogController;

public class AutoDismissDialog extends Dialog {

    public static int defaultHeight = 1200;
    /**
     * Static, so it reflects the last show or dismiss call made on any instance, not on one
     * dialog.
     */
    private static boolean visible = false;

    @Override
    @Deprecated
    public void show() {
        super.show();
        visible = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        visible = false;
    }

    public static boolean isAnyShowing() {
        return visible;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag check keeps a focus loss after dismissal from dismissing and notifying a second
        // time.
        if (!hasFocus && visible) {
            dismiss();
            DialogController.getInstance().notifyDialogDismissed(true);
        }

    }

    protected AutoDismissDialog(Context context) {
        super(context);
    }


}
