/*
 * Fragment prompting the user to enable the lock screen. Enabling reports the click by source,
 * turns the lock screen on, shows a toast, removes the lock screen notification and closes the
 * host activity; closing only closes the activity. A static flag tracks whether a view of the
 * dialog currently exists.
 */
package com.norroro.rammaster.module.lockscreen.guide;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lemon.sweetcandy.LockScreenController;
import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.utils.StatsReporter;
import com.norroro.rammaster.widget.MessageToast;
import com.speedbooster.optimizer.R;

public class LockScreenDialog extends Fragment implements View.OnClickListener {
    /**
     * Static, so it is shared by all instances. It is true from view creation until view
     * destruction.
     */
    private static boolean shown = false;
    private Context appContext;
    private View rootView;
    private Button enableButton;
    private ImageView closeButton;
    private String source;

    /**
     * @param source where the dialog was opened from
     */
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept so that stats, toast and notification calls still work
        // as the activity finishes.
        appContext = RamMasterApp.getInstance();
        // Each creation of the fragment counts as one event.
        StatsReporter.getInstance(appContext).reportEvent(4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lock_screen_back_dialog, container, false);
        closeButton = (ImageView)rootView.findViewById(R.id.lockscreen_dialog_cancel);
        enableButton = (Button)rootView.findViewById(R.id.lockscreen_enable_bn);
        closeButton.setOnClickListener(this);
        enableButton.setOnClickListener(this);
        // Set when the view exists rather than in onCreate, so isShown reflects a built dialog.
        shown = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass call, so isShown turns false as the view goes away.
        shown = false;
        super.onDestroyView();
    }

    /**
     * whether the dialog is showing
     */
    public static boolean isShown() {
        // Any instance's view being alive makes this true.
        return shown;
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by identity with the views bound in onCreateView.
        if (view == enableButton) {
            // A null or unrecognised source enables the lock screen without reporting a click.
            if (source != null) {
                if ("sc_home".equals(source)) {
                    StatsReporter.getInstance(appContext)
                            .reportClick("main_charge", "cs_dialog");
                } else if ("sc_inner".equals(source)) {
                    StatsReporter.getInstance(appContext)
                            .reportClick("main_charge", "cd_back_dialog");
                }
            }
            LockScreenController.getInstance(appContext)
                    .setEnabled(true);
            // The toast uses the application context, since the activity is finished right after.
            MessageToast.makeText(appContext, R.string.charge_guide_start_txt,
                    0).show();
            // Tag "LockScreenNotification" and id 10001 match what LockScreenNotifier.show posts,
            // so its prompt is removed once the feature is on.
            NotificationManager manager =
                    (NotificationManager)appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel("LockScreenNotification", 10001);
            // Either button finishes the host activity, which removes the dialog with it.
            getActivity().finish();
        } else if (view == closeButton) {
            getActivity().finish();
        }
    }
}
