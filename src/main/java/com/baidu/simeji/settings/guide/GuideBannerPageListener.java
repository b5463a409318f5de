/*
 * Keeps the banner in step with its pager. On each page change it resets the auto-scroll timer and
 * refreshes the indicator dots and caption for the real image index. It pauses auto-play while the
 * user drags and resumes it when the pager settles.
 */
package com.baidu.simeji.settings.guide;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.simejikeyboard.R;

class GuideBannerPageListener implements ViewPager.OnPageChangeListener {
    final GuideBanner banner;

    GuideBannerPageListener(GuideBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Folds the endless adapter position back to an image index, e.g. position 10 with 4
        // images gives 2.
        int realPos = position % this.banner.guideImages.length;
        // Resetting startTime makes AutoScrollTask wait a full 3000 ms on this page.
        this.banner.startTime = System.currentTimeMillis();
        for (int i = 0; i < this.banner.dotViews.size(); i++) {
            // guideTheme 1 uses the above-text caption and the _a drawables; any other value uses
            // the below-text caption and the _b drawables.
            if (this.banner.guideTheme == 1) {
                this.banner.setGuideAboveTextView(realPos);
                this.banner.setIndicatorImage(i, realPos, (ImageView) this.banner.dotViews.get(i), R.drawable.guide_indicator_select_a, R.drawable.guide_indicator_no_select_a);
            } else {
                this.banner.setGuideBelowTextView(realPos);
                this.banner.setIndicatorImage(i, realPos, (ImageView) this.banner.dotViews.get(i), R.drawable.guide_indicator_select_b, R.drawable.guide_indicator_no_select_b);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // ViewPager state 1 is dragging, which pauses auto-play; state 2 is settling, which
            // turns it back on.
            case 1:
                this.banner.autoPlaying = false;
                return;
            case 2:
                this.banner.autoPlaying = true;
                return;
            default:
                return;
        }
    }
}
