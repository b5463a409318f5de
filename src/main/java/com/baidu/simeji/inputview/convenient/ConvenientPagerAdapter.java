/*
 * Maps a list of pages onto pager slots, using each page's view as the pager's key object and
 * tagging that view with its page. instantiateItem asks the page for its view, and setPrimaryItem
 * tracks the current page, sending onVisibilityChanged(false) to the old one before
 * onVisibilityChanged(true) to the new one. getItemPosition looks the tag back up in the list. A
 * pending position set from outside makes the page at that index awaken its scroll bars once it
 * becomes primary.
 */
package com.baidu.simeji.inputview.convenient;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.util.AnimationUtils2;

import java.util.List;

public class ConvenientPagerAdapter extends PagerAdapter
{
    private Context context;

    private KeyboardActionListener keyboard;

    private List<ConvenientPage2> pages;

    private ConvenientPage2 currentPage;

    /**
     * -1 means no pending page; it is reset to -1 after one use.
     */
    private int pendingPosition = -1;

    public ConvenientPagerAdapter(Context context, List<ConvenientPage2> pages,KeyboardActionListener keyboard)
    {
        this.context = context;
        this.pages = pages;
        this.keyboard = keyboard;
    }

    public void setPendingPosition(int pendingPosition)
    {
        this.pendingPosition = pendingPosition;
    }

    @Override
    public int getCount()
    {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        final ConvenientPage2 page = pages.get(position);
        // Pages built off screen are told they are hidden; only setPrimaryItem sends true.
        if (currentPage != page)
        {
            page.onVisibilityChanged(false);
        }

        View view = page.getView(context, keyboard);

        // The tag lets setPrimaryItem and getItemPosition get back from the view object to its
        // page.
        view.setTag(page);

        AnimationUtils2.init(view);
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        super.setPrimaryItem(container, position, object);

        if (object instanceof View)
        {
            Object tag = ((View) object).getTag();
            if (tag instanceof ConvenientPage2)
            {
                ConvenientPage2 page = (ConvenientPage2) tag;

                if (position == pendingPosition)
                {
                    setPageAwakenScrollBars(position, true);
                    pendingPosition = -1;
                }

                // The pager calls this repeatedly for the same item; the check fires the
                // visibility callbacks only when the primary page changes.
                if (currentPage != page)
                {
                    if (currentPage != null)
                    {
                        currentPage.onVisibilityChanged(false);
                    }
                    page.onVisibilityChanged(true);
                    currentPage = page;
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object)
    {
        if (object instanceof View)
        {
            Object tag = ((View) object).getTag();
            if (tag instanceof ConvenientPage2)
            {
                // A page still in the list keeps its slot; a view whose page was removed gets
                // POSITION_NONE, so the pager destroys it.
                int position = pages.indexOf((ConvenientPage2) tag);
                if (position != -1)
                {
                    return position;
                }
            }
        }
        return POSITION_NONE;
    }

    public final ConvenientPage2 getPage(int position)
    {
        return (pages == null) || (position < 0) || (position >= pages.size()) ? null : pages.get(position);
    }

    public void setAllScrollBarEnabled(boolean enable)
    {
        // Requires a non-null page list, unlike getCount and getPage, which treat null as empty.
        for (int i = 0; i < pages.size(); ++i)
        {
            final ConvenientPage2 page = pages.get(i);
            page.setScrollBarEnabled(enable);
        }
    }

    /**
     * A null list or an out-of-range index is ignored.
     */
    public void setPageAwakenScrollBars(int pageIndex, boolean canAwakenScrollBars)
    {
        if (pages == null || pageIndex < 0 || pageIndex >= pages.size())
        {
            return;
        }
        final ConvenientPage2 page = pages.get(pageIndex);

        page.setAwakenScrollBars(canAwakenScrollBars);
    }
}
