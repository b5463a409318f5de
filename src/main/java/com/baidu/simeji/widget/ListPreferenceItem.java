package com.baidu.simeji.widget;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * Choice row of the settings screens.
 */
public class ListPreferenceItem extends ListPreference {
    public ListPreferenceItem(Context context) {
        super(context);
    }

    public ListPreferenceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The entry value now chosen (the stored value, or the default until one is chosen).
     */
    public CharSequence getSelectedValue() {
        return getValue();
    }
}
