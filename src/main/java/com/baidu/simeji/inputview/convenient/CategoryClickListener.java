/*
 * Reacts to a tap on a category tab whose tag holds its position. Unless the layout's category
 * filter consumes the tap, it selects the tab in the adapter and moves the pager to the matching
 * page.
 */
package com.baidu.simeji.inputview.convenient;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.InputViewController;

class CategoryClickListener implements View.OnClickListener {
    final ConvenientLayout layout;

    CategoryClickListener(ConvenientLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        Object o = v.getTag();
        // Views without an Integer tag are ignored. The adapter sets each row's tag to its
        // position every time the row is bound.
        if (o instanceof Integer) {
            int pos = (Integer) o;
            if (!layout.handleCategoryClick(pos)) {
                if (InputViewController.getInstance().isViewType(3)) {
                    StatisticReporter.recordStatisticWithValue(6, pos);
                }
                v.setSelected(true);
                layout.categoryAdapter.setSelectedIndex(pos);
                // Adjacent pages animate and farther jumps switch instantly. For example, going
                // from page 0 to page 1 animates, but going from 0 to 3 does not.
                if (Math.abs(layout.pager.getCurrentItem() - pos) < 2) {
                    layout.pager.setCurrentItem(pos);
                } else {
                    // don't animate more than one neighbour distance
                    layout.pager.setCurrentItem(pos, false);
                }
            }
        }
    }
}
