/*
 * Base for one content page that holds items of type ITEM and shows them in a FrameLayout
 * container through a single content view. Subclasses supply addItem, refresh and isEmpty. The
 * scroll bar switches inherited from BasePage act on that content view, and createEmptyView builds
 * a themed placeholder for a page with nothing to show.
 */
package com.baidu.simeji.inputview.convenient;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

public abstract class ConvenientPage<ITEM> extends BasePage
        implements View.OnAttachStateChangeListener {

    private FrameLayout container;
    private View view;

    protected boolean themed = false;

    /**
     * Tints both the text and the image with the theme's ranking_text_color list, wrapping the
     * image's drawable rather than changing it.
     */
    public View createEmptyView(Context context) {
        View emptyView = View.inflate(context, R.layout.layout_convenient_no_recent, null);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.img);
        TextView textView = (TextView) emptyView.findViewById(R.id.text);
        ColorStateList colorStateList = ThemeManager.getInstance().getCurrentTheme().getColorStateList("convenient", "ranking_text_color");
        textView.setTextColor(colorStateList);
        TintedDrawable tintedDrawable = new TintedDrawable(imageView.getDrawable(), colorStateList);
        imageView.setImageDrawable(tintedDrawable);
        return emptyView;
    }
    
    public FrameLayout getContainer() {
        return container;
    }

    public void setContainer(FrameLayout layout) {
        container = layout;
    }

    public View getView() {
        return view;
    }

    public void setView(View v) {
        view = v;
    }

    public abstract void addItem(ITEM item);

    /**
     * Changes and redraws only when the state actually differs, and does nothing before setView
     * has been called.
     */
    @Override
    public void setScrollBarEnabled(boolean enabled) {
        View view = getView();
        if (view != null && view.isVerticalScrollBarEnabled() != enabled) {
            if (enabled) {
                view.setVerticalScrollBarEnabled(true);
            } else {
                view.setVerticalScrollBarEnabled(false);
            }
            view.invalidate();
        }
    }

    @Override
    public void setAwakenScrollBars(boolean awaken) {
        setViewAwakenScrollBars(getView(), awaken);
    }

    public abstract void refresh();

    public abstract boolean isEmpty();
}
