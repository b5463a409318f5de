/*
 * Drives the banner's auto-advance: each run moves the pager one page forward once 3000 ms have
 * passed since banner.startTime, then reposts itself on the banner's handler, and the chain stops
 * once cancelled or autoPlaying is false.
 */
package com.baidu.simeji.settings.guide;

import com.baidu.simeji.widget.CancelableRunnable;

class AutoScrollTask extends CancelableRunnable {
    final GuideBanner banner;

    AutoScrollTask(GuideBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (!isCancelled() && this.banner.autoPlaying) {
            long diff = System.currentTimeMillis() - this.banner.startTime;
            if (this.banner.viewPager != null && this.banner.pagerAdapter != null && this.banner.pagerAdapter.getRealCount() > 1 && diff >= 3000) {
                this.banner.viewPager.setCurrentItem(this.banner.viewPager.getCurrentItem() + 1);
            }
            // Below 3000 ms it waits out the rest, e.g. diff 1200 gives 1800; otherwise it waits a
            // full 3000.
            this.banner.handler.postDelayed(this, diff < 3000 ? 3000 - diff : 3000);
        }
    }
}
