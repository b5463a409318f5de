package com.baidu.simeji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView whose scroll bar can be kept from flashing up: while a page is hidden it turns
 * awakening off, so scrolling it in the background shows no bar.
 */
public class ScrollbarControlListView extends ListView {
    private boolean canAwakenScrollBars = true;

    public ScrollbarControlListView(Context context) {
        super(context);
    }

    public ScrollbarControlListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanAwakenScrollBars(boolean canAwakenScrollBars) {
        this.canAwakenScrollBars = canAwakenScrollBars;
    }

    @Override
    protected boolean awakenScrollBars(int startDelay, boolean invalidate) {
        return canAwakenScrollBars && super.awakenScrollBars(startDelay, invalidate);
    }
}
