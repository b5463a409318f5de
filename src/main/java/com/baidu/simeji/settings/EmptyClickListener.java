/*
 * A click listener whose handler does nothing, so a view given it takes taps without any effect.
 */
package com.baidu.simeji.settings;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final InputMethodSubtypeSettingActivity activity;

    EmptyClickListener(InputMethodSubtypeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Intentionally does nothing.
    }
}
