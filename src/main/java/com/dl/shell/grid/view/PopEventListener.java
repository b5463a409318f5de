/*
 * PopLoader callback for GridPopActivity: onStart does nothing, and onClose finishes the activity.
 */
package com.dl.shell.grid.view;

class PopEventListener implements com.dl.shell.common.utils.PopEventCallback {

    final GridPopActivity popActivity;

    PopEventListener(GridPopActivity activity) {
        this.popActivity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onClose() {
        popActivity.finish();
    }


}
