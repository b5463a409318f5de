/*
 * Base holder that attaches the shared click listener to the cell and, in bindEmoji, stores the
 * emoji string as the cell's tag; an override of bindEmoji must call super so the tag stays set.
 */
package com.baidu.simeji.inputview.convenient.emoji.adapter;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class EmojiViewHolder extends RecyclerView.ViewHolder {
    public EmojiViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        itemView.setOnClickListener(clickListener);
    }

    @CallSuper
    public void bindEmoji(String emoji) {
        itemView.setTag(emoji);
    }
}
