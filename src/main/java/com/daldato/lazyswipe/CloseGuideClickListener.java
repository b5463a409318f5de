/*
 * Click listener that asks the setting activity to hide its guide; the boolean that hideGuide
 * returns is ignored.
 */
package com.daldato.lazyswipe;

import android.view.View;

/**
 * Closes the guide.
 */
class CloseGuideClickListener implements View.OnClickListener {
    final SwipeSettingActivity activity;

    CloseGuideClickListener(SwipeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideGuide();
    }
}
