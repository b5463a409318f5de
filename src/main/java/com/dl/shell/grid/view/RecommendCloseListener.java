/*
 * Click listener that finishes the GridRemmendActivity it was built with; that activity attaches
 * it to its back image.
 */
package com.dl.shell.grid.view;

import android.view.View;

class RecommendCloseListener implements View.OnClickListener {

    final GridRemmendActivity recommendActivity;

    RecommendCloseListener(GridRemmendActivity activity) {
        this.recommendActivity = activity;
    }

    @Override
    public void onClick(View v) {
        recommendActivity.finish();
    }
}
