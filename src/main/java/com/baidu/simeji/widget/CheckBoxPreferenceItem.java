package com.baidu.simeji.widget;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * On/off row of the settings screens. The screens look it up by key to set its checked state when
 * the value changes elsewhere (e.g. from the keyboard).
 */
public class CheckBoxPreferenceItem extends CheckBoxPreference {
    public CheckBoxPreferenceItem(Context context) {
        super(context);
    }

    public CheckBoxPreferenceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxPreferenceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
