/*
 * Offers the three trigger modes as three TextViews that act as radio buttons through their
 * selected state, in a phone-type window that can close on an outside touch. A click marks one
 * option, saves its mode, and for the two float helper modes refreshes the swipe view and the
 * float helper before telling the checked listener. Between show and dismiss the dialog sets a
 * static showing flag and stays registered with DialogController as a focus listener, and losing
 * focus dismisses it. finishWithResult dismisses and calls the finish listener only when no
 * exception is reported.
 */
package com.daldato.lazyswipe.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daldato.lazyswipe.DialogController;
import com.daldato.lazyswipe.FocusListener;
import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.ui.SwipeViewManager;
import com.daldato.lazyswipe.utils.GuideImageSpan;
import com.daldato.lazyswipe.utils.Settings;

public class TriggerModeDialogForSdk extends BaseDialog implements View.OnClickListener, FocusListener {
    private TextView triggerFromBottomRadio;
    private TextView floatHelperOnlyRadio;
    private TextView floatAndBottomRadio;
    private RadioGroup.OnCheckedChangeListener checkedListener;
    /**
     * Static, so it reflects the last show or dismiss call made on any instance.
     */
    private static boolean showing = false;
    /**
     * Called only from finishWithResult; it is not registered with the Dialog, so a plain dismiss
     * or cancel never reaches it.
     */
    private DialogInterface.OnDismissListener dismissListener;
    private Context context;

    public static boolean isAnyShowing() {
        return showing;
    }

    public void setOnFinishListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public TriggerModeDialogForSdk(Context context) {
        super(context, R.style.AppLockDialogStyle);
        setContentView(R.layout.duswipe_trigger_mode_dialog_for_sdk);
        this.context = context;
        initViews(context);
        int checkedMode = Settings.getInstance().getTriggerMode();
        // Only the matching option is marked selected here; the other two keep whatever state the
        // layout gives them.
        selectMode(checkedMode);
    }

    private void initViews(Context context) {
        triggerFromBottomRadio = (TextView) findViewById(R.id.trigger_from_bottom_only_radio);
        floatHelperOnlyRadio = (TextView) findViewById(R.id.float_helper_only_radio);
        floatAndBottomRadio = (TextView) findViewById(R.id.float_helper_and_trigger_from_bottom_radio);
        triggerFromBottomRadio.setOnClickListener(this);
        floatHelperOnlyRadio.setOnClickListener(this);
        floatAndBottomRadio.setOnClickListener(this);
        if (Settings.getInstance().shouldShowTriggerModeNewTag()) {
            SpannableStringBuilder sb = new SpannableStringBuilder(context.getString(R.string.duswipe_trigger_mode_float_helper_and_trigger_from_corner));
            // Three spaces here, and the span again covers only the last one.
            sb.append("   ");
            GuideImageSpan d = new GuideImageSpan(context, R.drawable.duswipe_trigger_mode_guide_new);
            int start = sb.length();
            sb.setSpan(d, start - 1, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            floatAndBottomRadio.setText(sb);
        }
        // TYPE_PHONE makes this a system-level window, so the dialog can appear above other apps
        // without an activity behind it.
        getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        // An outside touch cancels the dialog, which goes through dismiss, so the flag and focus
        // listener are cleared but the finish listener is not called.
        setCanceledOnTouchOutside(true);
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        checkedListener = listener;
    }


    private void selectMode(int mode) {
        TextView target;
        switch (mode) {
            case 0:
                target = triggerFromBottomRadio;
                break;
            case 1:
                target = floatHelperOnlyRadio;
                break;
            case 2:
                target = floatAndBottomRadio;
                break;
            default:
                // An unknown stored mode falls back to the bottom-only option, the same as mode 0.
                target = triggerFromBottomRadio;
        }
        target.setSelected(true);
    }

    @Override
    public void show() {
        super.show();
        showing = true;
        // Registration happens on show and removal happens in dismiss, so each shown dialog is
        // registered while it is on screen.
        DialogController.getInstance().addFocusListener(this);
    }

    public void finishWithResult(boolean withException) {
        dismiss();
        // With withException true the dialog still closes, but the finish listener is skipped.
        if (!withException && dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
        DialogController.getInstance().removeFocusListener(this);
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // The isShowing check stops a late focus event from dismissing a dialog that has already
        // closed.
        if (!hasFocus && isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // A click from any other view leaves mode at -1, so nothing is saved or reported.
        int mode = -1;
        if (triggerFromBottomRadio == v) {
            mode = 0;
            // Each branch sets all three views, so exactly one option shows as selected after a
            // click.
            triggerFromBottomRadio.setSelected(true);
            floatHelperOnlyRadio.setSelected(false);
            floatAndBottomRadio.setSelected(false);
        } else if (floatHelperOnlyRadio == v) {
            mode = 1;
            triggerFromBottomRadio.setSelected(false);
            floatHelperOnlyRadio.setSelected(true);
            floatAndBottomRadio.setSelected(false);
            Settings.getInstance().setFloatHelperOpacity(255);
        } else if (floatAndBottomRadio == v) {
            mode = 2;
            triggerFromBottomRadio.setSelected(false);
            floatHelperOnlyRadio.setSelected(false);
            floatAndBottomRadio.setSelected(true);
            Settings.getInstance().setFloatHelperOpacity(255);
            Settings.getInstance().setShowTriggerModeNewTag(false);
        }

        if (-1 != mode) {
            Settings.getInstance().setTriggerMode(mode);

            // Modes 1 and 2 use the floating helper.
            if (mode == 1 || mode == 2) {
                // The swipe view and float helper are refreshed right away so the newly chosen
                // float helper mode takes effect.
                SwipeViewManager.getInstance(context).refresh();
                DialogController.getInstance().updateFloatHelper();
            }

            if (checkedListener != null) {
                // The group argument is null because no RadioGroup exists here; the second
                // argument is the mode number.
                checkedListener.onCheckedChanged(null, mode);
            }
        }
    }
}
