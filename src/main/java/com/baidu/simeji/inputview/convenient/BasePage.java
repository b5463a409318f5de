/*
 * Base class for pager pages in the convenient panel. It builds each page's view lazily, keeps it
 * only through a weak reference, and rebuilds it when the current theme's hash changes or
 * markNeedsRefresh was called. getView is the entry point and stores the keyboard listener;
 * onViewDetachedFromWindow clears that listener again, so getKeyboard returns null after a detach
 * until the next getView. When the pager hides a page, its scroll-bar awakening is turned off and
 * the onDetached hook runs. Scroll-bar calls act on the cached view only while it is still
 * reachable.
 */
package com.baidu.simeji.inputview.convenient;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.inputview.candidate.subcandidate.FaqTipsManager;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.ScrollbarControlListView;
import com.baidu.simeji.widget.ScrollbarControlRecyclerView;

import java.lang.ref.WeakReference;

public abstract class BasePage implements View.OnAttachStateChangeListener, ConvenientPage2
{
    /**
     * Held weakly so the page does not keep its view alive; once the view is collected, getView
     * builds a new one.
     */
    private WeakReference<View> viewRef;

    private KeyboardActionListener keyboard;

    public FaqTipsManager style = FaqTipsManager.getInstance();

    public View getView(Context context, KeyboardActionListener keyboard)
    {
        View view = null;
        if (viewRef != null)
        {
            view = viewRef.get();
        }

        // lastThemeHash also starts at 0, so with no current theme the first call marks no
        // refresh; the view is still built because it is null.
        int hash = 0;
        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null)
        {
            hash = theme.hashCode();
        }
        if (lastThemeHash != hash)
        {
            lastThemeHash = hash;
            markNeedsRefresh();
        }

        // needsRefresh is cleared before createView so each theme change or mark causes one
        // rebuild; the new view registers this page as its attach listener so detaching clears the
        // keyboard.
        if (view == null || needsRefresh)
        {
            needsRefresh = false;
            view = this.createView(context);
            view.addOnAttachStateChangeListener(this);

            viewRef = new WeakReference<View>(view);
        }

        // Updated on every call, even when the cached view is reused.
        this.keyboard = keyboard;
        return view;
    }

    public KeyboardActionListener getKeyboard()
    {
        return keyboard;
    }

    public String getKey2()
    {
        return null;
    }

    public abstract View createView(Context context);

    private int lastThemeHash;

    private boolean needsRefresh = false;

    public void markNeedsRefresh()
    {
        needsRefresh = true;
    }

    private boolean visible;

    @Override
    public void onVisibilityChanged(boolean visible)
    {
        this.visible = visible;
        // Only hiding does work here; showing a page just records the flag.
        if (!visible)
        {
            setAwakenScrollBars(visible);

            onDetached();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v)
    {
    }

    @Override
    public void onViewDetachedFromWindow(View v)
    {
        // After detach, actions from this page reach no keyboard until getView is called again.
        keyboard = null;
        onDetached();
    }

    protected void onDetached()
    {
    }

    @Override
    public void setScrollBarEnabled(boolean enable)
    {
        if (viewRef != null && viewRef.get() != null)
        {
            final View itemsGridView = viewRef.get();
            // Redraws only when the flag actually changes, so repeated calls with the same value
            // leave the view untouched.
            if (itemsGridView.isVerticalScrollBarEnabled() != enable)
            {
                if (enable)
                {
                    itemsGridView.setVerticalScrollBarEnabled(true);
                }
                else
                {
                    itemsGridView.setVerticalScrollBarEnabled(false);
                }
                itemsGridView.invalidate();
            }
        }
    }

    @Override
    public void setAwakenScrollBars(boolean canAwakenScrollBars)
    {
        if (viewRef != null && viewRef.get() != null)
        {
            final View view = viewRef.get();
            setViewAwakenScrollBars(view, canAwakenScrollBars);
        }
    }

    /**
     * Only the two scroll-bar-controlling widget types support this; a null view or any other view
     * type is ignored.
     */
    public void setViewAwakenScrollBars(View view,boolean canAwakenScrollBars){
        if(view!=null){
            if(view instanceof ScrollbarControlListView){
                ((ScrollbarControlListView)view).setCanAwakenScrollBars(canAwakenScrollBars);
            }else if(view instanceof ScrollbarControlRecyclerView){
                ((ScrollbarControlRecyclerView)view).setCanAwakenScrollBars(canAwakenScrollBars);
            }
        }
    }
}
