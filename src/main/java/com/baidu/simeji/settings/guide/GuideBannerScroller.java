/*
 * Scroller for the banner pager that gives every scroll a fixed 600 ms duration, whatever duration
 * the caller passes.
 */
package com.baidu.simeji.settings.guide;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class GuideBannerScroller extends Scroller {
    final GuideBanner banner;
    private int duration = 600;

    public GuideBannerScroller(GuideBanner banner, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.banner = banner;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored, so every scroll, whether dragged or set in code, lasts
        // 600 ms.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
