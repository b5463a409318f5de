/*
 * A support dialog fragment that applies the NoTitleDialog style in its constructor and passes
 * itself to IMEManager.watch when destroyed.
 */
package com.baidu.simeji.components;

import android.support.v4.app.DialogFragment;

import com.baidu.simeji.IMEManager;
import com.simejikeyboard.R;

public class NoTitleDialogFragment extends DialogFragment {

    public NoTitleDialogFragment() {
        setStyle(STYLE_NORMAL, R.style.NoTitleDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMEManager.watch(this);
    }
}
