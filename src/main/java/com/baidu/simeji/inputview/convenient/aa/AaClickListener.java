/*
 * Handles clicks on AA cells: for a view tagged with a string, it shows the page's tips in its
 * header, then passes the string, the view and the page title to AaPanel.clickWord with the page's
 * current keyboard listener.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.view.View;

class AaClickListener implements View.OnClickListener{
    final AaPage page;
    AaClickListener(final AaPage page){
        this.page = page;
    }
    @Override
    public void onClick(View v)
    {
        Object o = v.getTag();
        if (o instanceof String)
        {
            String key = (String) o;

            page.style.showTips(v.getContext(), page.headerView);
            AaPanel.clickWord(page.getKeyboard(),key,v,page.title);
        }


    }
}
