/*
 * Base for tiles backed by a ToggleState. Subclasses name the title and icon resources, and this
 * class turns them into a string and a Drawable on every call, delegates the tag, and toggles the
 * state on tap. Nothing is cached, so each read reflects the state at that moment.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.daldato.lazyswipe.toggle.ToggleState;

public abstract class SystemToggleItem implements ContentItem {

    protected Context context;

    protected ToggleState toggleState;

    public SystemToggleItem(Context context, ToggleState toggleState) {
        this.context = context;
        this.toggleState = toggleState;
    }

    @Override
    public String getTitle() {
        return context.getString(getTitleResId());
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(getIconResId());
    }

    @Override
    public Object getTag() {
        return toggleState.getTag();
    }

    @Override
    public boolean isAddButton() {
        return false;
    }

    @Override
    public void onClick(View caller) {
        toggleState.toggle();
    }

    protected abstract int getTitleResId();

    protected abstract int getIconResId();
}
