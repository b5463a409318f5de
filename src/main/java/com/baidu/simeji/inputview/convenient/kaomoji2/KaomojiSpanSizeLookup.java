/*
 * Gives each grid position a span size equal to the count of the adapter's WeightedItem at that
 * position. It reads the adapter's items list at call time, so it follows every setItems.
 */
package com.baidu.simeji.inputview.convenient.kaomoji2;

import android.support.v7.widget.GridLayoutManager;

import com.baidu.simeji.inputview.convenient.emoji.adapter.WeightedItem;

class KaomojiSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final KaomojiAdapter adapter;

    KaomojiSpanSizeLookup(KaomojiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return ((WeightedItem) this.adapter.items.get(position)).count;
    }

}
