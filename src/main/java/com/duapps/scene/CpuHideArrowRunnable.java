package com.duapps.scene;

import android.view.View;

/**
 * Shows the back arrow again, at its full-screen position.
 */
class CpuHideArrowRunnable implements Runnable {
    final CpuCoolActivity activity;

    CpuHideArrowRunnable(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.back_arrow).setVisibility(View.VISIBLE);
    }
}
