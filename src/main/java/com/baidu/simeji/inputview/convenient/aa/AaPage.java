/*
 * One AA category page. It keeps a copy of its words, and createView builds a list view with an
 * empty vertical header and an AaAdapter bound to the page's click listener. The header is where
 * the click listener shows tips, and onDetached hides them when the page is hidden or its view
 * leaves the window.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.inputview.convenient.BasePage;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class AaPage extends BasePage
{
    private ListView listView;

    private final List<String> words;

    /**
     * One listener per page, so clicks reach this page's keyboard, header and title.
     */
    private final View.OnClickListener itemClickListener = new AaClickListener(this);
    LinearLayout headerView;
    String title;


    public AaPage(List<String> data, String title)
    {
        // A null list becomes an empty one, so the copy below never fails.
        if (data == null)
        {
            data = new ArrayList<String>();
        }
        words = new ArrayList<String>(data);
        this.title = title;

    }

    @Override
    public void onVisibilityChanged(boolean visible)
    {
        super.onVisibilityChanged(visible);
    }

    @Override
    protected void onDetached()
    {
        super.onDetached();

        style.hideTips(headerView);

    }

    @Override
    public View createView(Context context)
    {
        // Inflated without a parent; the pager adapter adds the view to its container.
        listView = (ListView)LayoutInflater.from(context).inflate(R.layout.layout_emoji_page_listview,null);
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        int paddingBottom = DensityUtils.dp2px(context, 4f);
        listView.setPadding(0,0,0,paddingBottom);
        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        listView.addHeaderView(headerView);
        AaAdapter adapter = new AaAdapter(context, words, itemClickListener);
        listView.setAdapter(adapter);
        return listView;
    }


}
