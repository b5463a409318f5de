/*
 * ViewPager that ignores scrollTo calls while scrolling is disabled, so the pager stays at its
 * current offset. ConvenientLayout.showPage turns scrolling off for page type 256.
 */
package com.baidu.simeji.inputview.convenient;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ScrollControlViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public ScrollControlViewPager(Context context) {
        super(context);
    }

    public ScrollControlViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (scrollEnabled) {
            super.scrollTo(x, y);
        }
    }

    /**
     * showPage calls this after setCurrentItem, so the jump to the chosen page still takes place.
     */
    public void setScrollEnabled(boolean enable) {
        scrollEnabled = enable;
    }
}
