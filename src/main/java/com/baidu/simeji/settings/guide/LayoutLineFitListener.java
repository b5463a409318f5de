/*
 * On the dialog's first global layout pass it fixes the text view's height at its current line
 * count, then unregisters itself.
 */
package com.baidu.simeji.settings.guide;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class LayoutLineFitListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final GuideEnableDialog dialog;
    final TextView textView;
    final View rootView;

    LayoutLineFitListener(GuideEnableDialog dialog, TextView tv, View rootView) {
        this.dialog = dialog;
        this.textView = tv;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        // The dialog's flag makes this run once, even if another layout callback arrives.
        if (!dialog.layoutReady) {
            dialog.layoutReady = true;
            // Pins the height to the lines laid out now, e.g. text wrapped to 3 lines stays 3
            // lines tall.
            textView.setLines(textView.getLineCount());
            // removeOnGlobalLayoutListener exists only from API 16, so older versions use the
            // deprecated name.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                //noinspection deprecation
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
