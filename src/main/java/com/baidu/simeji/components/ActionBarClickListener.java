/*
 * Forwards clicks on the action bar icon view to the owning activity's back handling and ignores
 * clicks on any other view.
 */
package com.baidu.simeji.components;

import android.view.View;

import com.simejikeyboard.R;

class ActionBarClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ActionBarClickListener(BaseActivity act) {
        activity = act;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.action_bar_icon) {
            activity.handleBackClick();
        }
    }
}
