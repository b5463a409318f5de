/*
 * Adapter over a list passed in through setItems; until the first call the item count is zero.
 * Each call builds a fresh list, drops the strings the category filters when filtering is on, and
 * refreshes the whole view.
 */
package com.baidu.simeji.inputview.convenient.emoji.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;

import java.util.ArrayList;
import java.util.List;

public class ListEmojiAdapter extends BaseEmojiAdapter {
    private List<String> items;

    public ListEmojiAdapter(Context context, EmojiCategoryData category, View.OnClickListener itemClickListener) {
        super(context, category, itemClickListener);
    }

    public void setItems(List<String> items) {
        // A new list is made on each call, so the caller's list is copied rather than kept; a null
        // argument throws in both branches.
        this.items = new ArrayList<>();
        if (category.shouldFilter()) {
            for (int i = 0; i < items.size(); i++) {
                String item = items.get(i);
                if (!category.isFiltered(item)) {
                    this.items.add(item);
                }
            }
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    protected String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
