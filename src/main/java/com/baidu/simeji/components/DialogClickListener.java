/*
 * Wraps a dialog button's click so the dialog is dismissed first and the caller's listener, if
 * any, then receives the clicked view.
 */
package com.baidu.simeji.components;

import android.app.Dialog;
import android.view.View;

public class DialogClickListener implements View.OnClickListener {
    final DialogBuilder builder;
    private final Dialog dialog;
    private final View.OnClickListener clickListener;

    public DialogClickListener(DialogBuilder builder, final View.OnClickListener listener, final Dialog dialog) {
        this.builder = builder;
        clickListener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Because dismissal comes first, the dialog closes even when the wrapped listener is null
        // or throws.
        if (dialog != null) {
            dialog.dismiss();
        }

        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
