package com.belbelix.androidsdk;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belbelix.json2view.DynamicView;

import org.json.JSONObject;

import java.util.List;

/**
 * The interstitial's ads, one page each, built from the placement's JSON layout; the user swipes
 * between them. In single mode only the first ad is shown.
 */
class Carousel extends FrameLayout {

    final ViewPager pager;
    final List<BaseModel> models;

    Carousel(Activity activity, final Class<?> holderClass, final JSONObject layout, List<BaseModel> models,
             final CarouselListener listener, final boolean enableCarousel) {
        super(activity);
        this.models = models;
        pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return enableCarousel ? Carousel.this.models.size() : Math.min(1, Carousel.this.models.size());
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = DynamicView.createView(container.getContext(), layout, container, holderClass);
                if (page == null) {
                    page = new View(container.getContext());
                }
                container.addView(page);
                if (listener != null) {
                    listener.onCarouselBindView(page, Carousel.this.models.get(position), position, 0);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
