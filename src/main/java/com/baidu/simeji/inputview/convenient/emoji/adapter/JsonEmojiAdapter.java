/*
 * Adapter over a JSONArray of emoji strings, filtered once at construction by the category. When
 * the category asks for filtering, a new array is built holding only the strings that isFiltered
 * does not reject; otherwise the caller's array is used as given. Items are read by position with
 * optString.
 */
package com.baidu.simeji.inputview.convenient.emoji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;

import org.json.JSONArray;

public class JsonEmojiAdapter extends BaseEmojiAdapter {
    private JSONArray items;

    public JsonEmojiAdapter(Context context, JSONArray items, EmojiCategoryData category,
                            View.OnClickListener itemClickListener) {
        super(context, category, itemClickListener);
        // Filtering copies, so only the unfiltered case keeps the caller's array; e.g. [a, b, c]
        // with b filtered becomes [a, c], with a count of 2.
        if (category.shouldFilter()) {
            this.items = new JSONArray();
            for (int i = 0; i < items.length(); i++) {
                String item = items.optString(i);
                if (!category.isFiltered(item)) {
                    this.items.put(item);
                }
            }
        } else {
            this.items = items;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EmojiViewHolder) holder, position);
    }

    @Override
    public void bindItem(EmojiViewHolder holder, int position) {
        holder.bindEmoji(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    protected String getItem(int position) {
        // optString returns an empty string rather than throwing when the position holds no value.
        return items.optString(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.length() : 0;
    }
}
