/*
 * Holds the two text cells of a long row. Each cell is found by id once and given the adapter's
 * click listener at creation, so a reused row keeps that listener.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.view.View;
import android.widget.TextView;

import com.simejikeyboard.R;

public class LongItemHolder {

    final EmojiCombinationAdapter owner;

    final int[] itemIds = new int[] {
        R.id.layout_ecombination_item_0,
        R.id.layout_ecombination_item_1,
    };

    TextView[] itemViews = new TextView[itemIds.length];

    public LongItemHolder(EmojiCombinationAdapter owner, View root) {
        this.owner = owner;
        for (int i = 0; i < itemIds.length; i++) {
            itemViews[i] = (TextView)root.findViewById(itemIds[i]);
            itemViews[i].setOnClickListener(owner.itemClickListener);
        }
    }

}
