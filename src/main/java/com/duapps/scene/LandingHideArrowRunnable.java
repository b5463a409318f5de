package com.duapps.scene;

import android.view.View;

/**
 * Shows the back arrow again, at its full-screen position.
 */
class LandingHideArrowRunnable implements Runnable {
    final LandingPageActivity activity;

    LandingHideArrowRunnable(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.back_arrow).setVisibility(View.VISIBLE);
    }
}
