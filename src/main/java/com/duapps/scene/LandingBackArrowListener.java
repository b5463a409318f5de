package com.duapps.scene;

import android.view.View;

/**
 * 返回箭头
 */
class LandingBackArrowListener implements View.OnClickListener {
    final LandingPageActivity activity;

    LandingBackArrowListener(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
