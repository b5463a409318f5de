/*
 * Callback pair for image loads: the bitmap on success, the URL on failure.
 */
package com.belbelix.androidsdk;

import android.graphics.Bitmap;

interface ImageLoadListener {
    public void imageHasLoaded(String imageUrl, Bitmap bitmap);

    public void imageFailedToLoad(String imageUrl);
}
