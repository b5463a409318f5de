/*
 * Opens an invisible window that keeps the screen on and shows the enable-keyboard guide dialog,
 * whose OK click goes to GuideCallback.
 */
package com.baidu.simeji.settings;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.simeji.components.BaseActivity;
import com.baidu.simeji.settings.guide.GuideEnableDialog;
import com.simejikeyboard.R;

public class InvokeIMEActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invokeime);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The assignment replaces any existing window flags with just FLAG_KEEP_SCREEN_ON, and
        // alpha 0 makes the window fully transparent.
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.alpha = 0f;
        window.setAttributes(params);
        GuideEnableDialog guideEnableDialog = new GuideEnableDialog();
        guideEnableDialog.setOkClickListener(new GuideCallback(this));
        // The dialog is skipped when isPaused() reports true, so it may never appear.
        if (!isPaused()) {
            guideEnableDialog.show(getSupportFragmentManager(), "GuideEnableDialogFragment");
        }
    }
}
