/*
 * Supplies the pages of the menu pager from a fixed array that holds one layout id. Each page view
 * is inflated, added to the container and returned as its own key. isViewFromObject compares that
 * key by identity, and destroyItem removes the view.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.simejikeyboard.R;

class MenuPagerAdapter extends PagerAdapter {
    private final int[] layouts = {
            R.layout.layout_candidate_mushroom_menu_0
    };
    private Context context;

    final CandidateMushroomMenuView owner;

    public MenuPagerAdapter(CandidateMushroomMenuView owner, Context context) {
        this.owner = owner;

        this.context = context;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Removes a view from its parent
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    /**
     * Inflates a layout corresponding to the position passed
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflating with a null root means the layout's own root layout parameters are not
        // applied; addView then gives the view the container's default parameters.
        View view = layoutInflater.inflate(layouts[position], null, false);
        container.addView(view);

        return view;
    }
}
