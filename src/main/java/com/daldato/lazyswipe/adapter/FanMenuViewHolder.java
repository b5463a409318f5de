/*
 * Holds the icon, name and delete icon views of one fan menu row, stored as the row's tag for
 * reuse.
 */
package com.daldato.lazyswipe.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fan menu view holder.
 */
class FanMenuViewHolder {
    final FanMenuAdapter adapter;
    public ImageView iconView;
    public ImageView deleteIconView;
    public TextView nameView;

    FanMenuViewHolder(FanMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
