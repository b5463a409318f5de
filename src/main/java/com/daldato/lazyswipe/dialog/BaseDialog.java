package com.daldato.lazyswipe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.daldato.lazyswipe.R;

/**
 * Untitled dialog of the swipe panel, in the panel's dialog style unless given another.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.Swipe_Intelligence_Dialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
