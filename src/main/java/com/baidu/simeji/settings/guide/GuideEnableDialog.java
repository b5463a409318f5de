/*
 * Dialog asking the user to enable the keyboard. It plays an animated image, and taps on the OK
 * button or anywhere on the dialog go to the listener from setOkClickListener.
 * LayoutLineFitListener fixes the tvNotCollect text at its first laid-out line count. Dismissing
 * the dialog shows a tip toast and finishes the host activity.
 */
package com.baidu.simeji.settings.guide;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.components.NoTitleDialogFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.simejikeyboard.R;

public class GuideEnableDialog extends NoTitleDialogFragment {
    /**
     * Set by LayoutLineFitListener on the first layout pass, so the line count is fixed only once.
     */
    boolean layoutReady = false;
    private View.OnClickListener clickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.guide_enable_dialog, null);
        // The listener is read here, so setOkClickListener must come before the view is created; a
        // later call does not reach these views.
        rootView.findViewById(R.id.ok).setOnClickListener(clickListener);
        rootView.setOnClickListener(clickListener);
        SimpleDraweeView draweeView = (SimpleDraweeView) rootView.findViewById(R.id.gif);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri("res:///" + R.drawable.enable_simeji_keyboard)
                .setOldController(draweeView.getController())
                .setAutoPlayAnimations(true)
                .build();
        draweeView.setController(controller);
        TextView tv = (TextView) rootView.findViewById(R.id.tvNotCollect);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutLineFitListener(this,tv,rootView));
        return rootView;
    }

    public void setOkClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Toast.makeText(IMEManager.app,R.string.toast_enable_inputmethod_tips, Toast.LENGTH_SHORT).show();
        // Cleared so the fragment no longer holds the caller's listener after dismissal.
        clickListener = null;
        Activity activity = getActivity();
        if (activity != null) {
            // Dismissing the dialog by any path also ends the screen that hosted it.
            activity.finish();
        }
    }
}
