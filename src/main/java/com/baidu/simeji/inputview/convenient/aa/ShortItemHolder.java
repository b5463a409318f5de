/*
 * Holds the three text cells of a short row. Each cell is found by id once and wired to the
 * adapter's click listener at creation, so the adapter later rebinds only text, tag, colour and
 * visibility.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.view.View;
import android.widget.TextView;

import com.simejikeyboard.R;

public class ShortItemHolder {

    final EmojiCombinationAdapter owner;

    final int[] itemIds = new int[] {
        R.id.layout_ecombination_item_0,
        R.id.layout_ecombination_item_1,
        R.id.layout_ecombination_item_2,
    };

    TextView[] itemViews = new TextView[itemIds.length];

    public ShortItemHolder(EmojiCombinationAdapter owner, View root) {
        this.owner = owner;
        for (int i = 0; i < itemIds.length; i++) {
            itemViews[i] = (TextView)root.findViewById(itemIds[i]);
            itemViews[i].setOnClickListener(owner.itemClickListener);
        }
    }

}
