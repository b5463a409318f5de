package com.duapps.scene;

import com.duapps.view.landingpage.LandingPageRunAppBackView;

/**
 * The apps have been cleaned away: the result page is shown.
 */
class CleanupCallback implements LandingPageRunAppBackView.OnCleanupListener {
    final LandingPageActivity activity;

    CleanupCallback(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCleanupDone() {
        activity.showEmptyResult();
    }
}
