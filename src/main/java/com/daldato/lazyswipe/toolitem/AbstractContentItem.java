/*
 * Base for add-button tiles: each one reports itself as an add button with no title, and
 * subclasses supply the tag, the click action and a way to dismiss their picker.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.daldato.lazyswipe.R;

public abstract class AbstractContentItem implements ContentItem {

    private Context context;

    private Drawable icon;

    public AbstractContentItem(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Drawable getIcon() {
        // Loaded on the first call and reused afterwards.
        if (icon == null) {
            icon = context.getResources().getDrawable(R.drawable.icon_add);
        }
        return icon;
    }

    @Override
    public boolean isAddButton() {
        return true;
    }

    public abstract void dismissPicker();
}
