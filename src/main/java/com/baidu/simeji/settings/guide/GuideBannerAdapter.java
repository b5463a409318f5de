/*
 * Supplies the banner's ViewPager pages, one inflated image for each entry of banner.guideImages.
 * With more than one image it reports Integer.MAX_VALUE pages and maps each position back by
 * modulo, so the pager can keep scrolling forward and loop over the images.
 */
package com.baidu.simeji.settings.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.simejikeyboard.R;

class GuideBannerAdapter extends PagerAdapter {
    final GuideBanner banner;
    protected Context context;

    public GuideBannerAdapter(GuideBanner banner, Context context) {
        this.banner = banner;
        this.context = context;
    }

    public int getCount() {
        int realCount = getRealCount();
        // With one image or none the real count is returned, so there is no looping.
        return realCount > 1 ? Integer.MAX_VALUE : realCount;
    }

    public int getRealCount() {
        return this.banner.guideImages.length != 0 ? this.banner.guideImages.length : 0;
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public Object instantiateItem(ViewGroup parent, int position) {
        // Folds the endless position onto an image, e.g. position 7 with 3 images shows image 1.
        position %= getRealCount();
        View view = ((LayoutInflater) parent.getContext().getSystemService("layout_inflater")).inflate(R.layout.item_guide_bg, null);
        // Each new page overwrites banner.guideImage, so it refers to the last page inflated.
        this.banner.guideImage = (ImageView) view.findViewById(R.id.guide_bg_item);
        this.banner.guideImage.setImageResource(banner.guideImages[position]);
        parent.addView(view);
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
