/*
 * Runs when the trigger mode dialog finishes. If the prompt is showing, it fades the prompt out
 * over 500 ms and tells the window manager the prompt is hidden. It then clears the dialog's
 * finish listener when a dialog exists.
 */
package com.daldato.lazyswipe;

import android.content.DialogInterface;
import android.view.animation.AlphaAnimation;

/**
 * Dialog dissmiss handler.
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
    final ShowDialogClickListener clickListener;

    DialogDismissListener(ShowDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (clickListener.swipeWindow.promptShowing) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(500L);
            clickListener.swipeWindow.promptView
                    .startAnimation(alphaAnimation);
            // The end listener sets the prompt to GONE so the view does not stay laid out once the
            // fade finishes.
            alphaAnimation
                    .setAnimationListener(new FadeOutAnimationListener(
                            this));
            clickListener.swipeWindow.onPromptHidden();
        }
        if (clickListener.swipeWindow.triggerModeDialog != null) {
            clickListener.swipeWindow.triggerModeDialog.setOnFinishListener(null);
        }
    }
}
