package com.duapps.scene;

import android.view.View;

import com.duapps.view.landingpage.AppIconListView;

/**
 * The app icons are gone: the heating text goes with them.
 */
class AppIconCallback implements AppIconListView.Callback {
    final CpuCoolActivity activity;

    AppIconCallback(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIconsCleared() {
        activity.heatingText.setVisibility(View.GONE);
    }
}
