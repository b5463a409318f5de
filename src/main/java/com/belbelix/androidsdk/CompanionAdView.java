package com.belbelix.androidsdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belbelix.vastparser.ErrorCodes;
import com.belbelix.vastparser.VastValidationException;
import com.belbelix.vastparser.model.Companion;

import java.util.List;

/**
 * Shows a VAST ad's first image companion where the video was; a click opens its click-through.
 */
class CompanionAdView extends ImageView {

    final Companion companion;
    private boolean imageRequested;

    CompanionAdView(Context context, List<Companion> companions) throws VastValidationException {
        super(context);
        Companion found = null;
        if (companions != null) {
            for (Companion item : companions) {
                if (!TextUtils.isEmpty(item.imageUrl) && item.creativeType != null && item.creativeType.startsWith("image/")) {
                    found = item;
                    break;
                }
            }
        }
        if (found == null) {
            throw new VastValidationException("No image companion", ErrorCodes.COMPANION_ERROR);
        }
        companion = found;
        setScaleType(ScaleType.FIT_CENTER);
        Utils.triggerTracker(companion.creativeView);
        if (!TextUtils.isEmpty(companion.clickThrough)) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.redirectUser(getContext(), companion.clickThrough, companion.clickTracking, null);
                }
            });
        }
    }

    /**
     * ImageManager delivers only to a view in a layout, so the image loads once the view is
     * attached, after the attach has run (the loader wraps the view with its spinner).
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!imageRequested) {
            imageRequested = true;
            post(new Runnable() {
                @Override
                public void run() {
                    new ImageManager(getContext()).loadImageInto(companion.imageUrl, CompanionAdView.this);
                }
            });
        }
    }
}
