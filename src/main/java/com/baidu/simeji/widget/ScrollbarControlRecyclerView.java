package com.baidu.simeji.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView whose scroll bar can be kept from flashing up: while a page is hidden it turns
 * awakening off, so scrolling it in the background shows no bar.
 */
public class ScrollbarControlRecyclerView extends RecyclerView {
    private boolean canAwakenScrollBars = true;

    public ScrollbarControlRecyclerView(Context context) {
        super(context);
    }

    public ScrollbarControlRecyclerView(Context context, AttributeSet attrs) {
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
