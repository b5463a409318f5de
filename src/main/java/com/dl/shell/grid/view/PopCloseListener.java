/*
 * Click listener that finishes the GridPopActivity it was built with; that activity attaches it to
 * its close image.
 */
package com.dl.shell.grid.view;

import android.view.View;

class PopCloseListener implements View.OnClickListener {

    final GridPopActivity popActivity;

    PopCloseListener(GridPopActivity activity) {
        this.popActivity = activity;
    }

    @Override
    public void onClick(View v) {
        popActivity.finish();
    }
}
