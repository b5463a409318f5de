package com.duapps.resultcard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The single result page's header background block.
 */
public class SpringRectView extends View {
    public SpringRectView(Context context) {
        super(context);
    }

    public SpringRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
