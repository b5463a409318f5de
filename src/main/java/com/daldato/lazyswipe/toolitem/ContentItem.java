/*
 * Contract that every tile item implements: label, image, identifying tag, add-button flag and tap
 * action.
 */
package com.daldato.lazyswipe.toolitem;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ContentItem {

    String getTitle();

    Drawable getIcon();

    Object getTag();

    boolean isAddButton();

    void onClick(View caller);
}
