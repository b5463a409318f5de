package com.duapps.view.landingpage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the CPU animator; it is flipped as a whole when cooling starts.
 */
public class CpuAnimatorLayout extends FrameLayout {
    public CpuAnimatorLayout(Context context) {
        super(context);
    }

    public CpuAnimatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
