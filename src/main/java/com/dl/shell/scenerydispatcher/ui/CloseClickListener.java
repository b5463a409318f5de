/*
 * Closes the hosting activity when the dialog's close button is tapped, with no jump and no
 * report.
 */
package com.dl.shell.scenerydispatcher.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SceneDialogFragment fragment;

    CloseClickListener(SceneDialogFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
