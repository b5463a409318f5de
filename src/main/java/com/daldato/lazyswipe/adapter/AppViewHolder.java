package com.daldato.lazyswipe.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one app cell, kept as the cell's tag.
 */
public class AppViewHolder {
    public ImageView iconView;
    public TextView labelView;
    public ImageView checkView;
}
