package com.belbelix.androidsdk;

import android.view.View;

/**
 * Receives each page the {@link Carousel} creates, to fill it with its ad.
 */
interface CarouselListener {

    /**
     * @param view        the page, built from the layout; its tag is the holder
     * @param model       the ad shown on the page
     * @param position    the page index
     * @param layoutIndex the index of the layout the page was built from
     */
    void onCarouselBindView(View view, BaseModel model, int position, int layoutIndex);
}
