package com.norroro.rammaster.module.resultpage.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.lemon.sweetcandy.LockScreenController;
import com.norroro.rammaster.base.BaseActivity;
import com.norroro.rammaster.module.lockscreen.guide.LockScreenDialog;

/**
 * The charging screen's settings: while the lock screen is off it offers to turn it on.
 */
public class ChargingSettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null && !LockScreenController.getInstance(this).isEnabled()) {
            LockScreenDialog dialog = new LockScreenDialog();
            dialog.setSource("sc_inner");
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), dialog, "LockScreenDialog").commit();
        }
    }
}
