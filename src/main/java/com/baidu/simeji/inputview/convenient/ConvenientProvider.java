/*
 * Supplies one panel's tabs, key filter, page count and pager adapter; the adapter receives the
 * keyboard listener it passes on to its pages.
 */
package com.baidu.simeji.inputview.convenient;

import android.content.Context;

import com.android.inputmethod.keyboard.KeyboardActionListener;

public interface ConvenientProvider
{
    int getPageCount();

    KeyFilter getKeyFilter();

    ConvenientTab[] createPages(Context context);

    ConvenientPagerAdapter createPagerAdapter(Context context, KeyboardActionListener keyboard);
}
