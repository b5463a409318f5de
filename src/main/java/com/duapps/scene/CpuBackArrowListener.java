package com.duapps.scene;

import android.view.View;

/**
 * 返回箭头
 */
class CpuBackArrowListener implements View.OnClickListener {
    final CpuCoolActivity activity;

    CpuBackArrowListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
