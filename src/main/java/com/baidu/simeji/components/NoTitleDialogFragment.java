package com.baidu.simeji.components;

import android.support.v4.app.y;

import com.baidu.simeji.IMEManager;
import com.simejikeyboard.R;

/**
 * Dialog fragment using the NoTitleDialog style, the same style DialogBuilder uses.
 */
public class NoTitleDialogFragment extends y {

    public NoTitleDialogFragment() {
        a(0, R.style.NoTitleDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMEManager.watch(this);
    }
}
