/*
 * Supplies a RecyclerView of emoji text cells for one category. Subclasses provide the strings
 * through getItem and the item count, while this class inflates the item_emoji_text layout and
 * hands each holder its string. onCreateViewHolder delegates to createEmojiViewHolder, and
 * onBindViewHolder casts to EmojiViewHolder and calls bindItem, so every holder must be an
 * EmojiViewHolder. The shared click listener is attached to each cell.
 */
package com.baidu.simeji.inputview.convenient.emoji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;
import com.simejikeyboard.R;

public abstract class BaseEmojiAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final View.OnClickListener itemClickListener;
    public final EmojiCategoryData category;

    public BaseEmojiAdapter(Context context, EmojiCategoryData category, View.OnClickListener itemClickListener) {
        this.context = context;
        this.category = category;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses view type 1, the only type createEmojiViewHolder accepts.
        return 1;
    }

    protected abstract String getItem(int position);

    public void bindItem(EmojiViewHolder holder, int position) {
        holder.bindEmoji(getItem(position));
    }

    public EmojiViewHolder createEmojiViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_emoji_text,
                        parent, false);
                return new TextEmojiViewHolder(itemView, itemClickListener);
            default:
                // Any view type other than 1 throws, so a subclass returning another type from
                // getItemViewType must also override this method.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEmojiViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EmojiViewHolder) holder, position);
    }
}
