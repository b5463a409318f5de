/*
 * On every scroll, checks whether MainCircle's top edge is in view. When it is and a score is
 * still waiting, it asks the presenter to show the score at once.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    final ResultPageMainFragment fragment;

    ScrollVisibilityListener(ResultPageMainFragment f) {
        fragment = f;
    }

    @Override
    public void onScrollChanged() {
        Rect visibleRect = new Rect();
        // The rect starts as the list's hit rect, but getLocalVisibleRect overwrites it with the
        // circle's visible part in the circle's own coordinates.
        fragment.cardList.getHitRect(visibleRect);
        if (fragment.mainCircle.getLocalVisibleRect(visibleRect)) {
            // A top of 0 means the circle's top edge is not clipped. When the circle is not
            // visible at all, ready keeps its last value.
            if (visibleRect.top == 0) {
                fragment.ready = true;
                if (fragment.pendingScore && !fragment.animating)
                    fragment.presenter.show(0L);
            } else {
                fragment.ready = false;
            }
        }
    }
}
