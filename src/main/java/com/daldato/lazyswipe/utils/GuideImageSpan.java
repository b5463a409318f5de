package com.daldato.lazyswipe.utils;

import android.content.Context;
import android.text.style.ImageSpan;

/**
 * A drawable badge set into a line of text, on the text's baseline.
 */
public class GuideImageSpan extends ImageSpan {
    public GuideImageSpan(Context context, int resId) {
        super(context, resId, ImageSpan.ALIGN_BASELINE);
    }
}
