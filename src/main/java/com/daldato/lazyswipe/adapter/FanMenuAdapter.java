/*
 * Adapter for fan menu items, built on BaseItemAdapter. Each row shows an item's icon, its title
 * and a delete icon. Delete clicks reach an optional FanMenuActionCallback through
 * FanMenuDeleteClickListener, and the same callback decides whether delete icons appear.
 */
package com.daldato.lazyswipe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.base.BaseItemAdapter;
import com.daldato.lazyswipe.toolitem.ContentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fan menu adapter.
 */
public class FanMenuAdapter extends BaseItemAdapter {
    FanMenuActionCallback actionCallback;
    private List<String> tags = new ArrayList<String>();
    private Context context;

    public FanMenuAdapter(Context context, List<ContentItem> list) {
        super(context, list);
        // Each item's tag is stored as a string, so every item passed in must have a non-null tag.
        // The tags list is filled only here.
        for (int i = 0; i < list.size(); i++) {
            tags.add(list.get(i).getTag().toString());
        }
        this.context = context;
    }

    public void setActionCallback(FanMenuActionCallback callback) {
        actionCallback = callback;
    }

    public FanMenuActionCallback getActionCallback() {
        return actionCallback;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Positions at or past the count return the given view unchanged, which may be null.
        if (position >= getCount()) {
            return convertView;
        }
        FanMenuViewHolder holder;
        if (convertView == null) {
            holder = new FanMenuViewHolder(this);
            convertView = View.inflate(context,
                    R.layout.fan_menu_item_layout, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.image_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.app_name);
            holder.deleteIconView = (ImageView) convertView.findViewById(R.id.del_icon);
            convertView.setTag(holder);
        } else {
            holder = (FanMenuViewHolder) convertView.getTag();
        }
        ContentItem item = (ContentItem) getItem(position);
        holder.iconView.setImageDrawable(item.getIcon());
        holder.nameView.setText(item.getTitle());

        // Delete icons show only when a callback exists and allows removal, and never on the add
        // button item.
        if (actionCallback != null && actionCallback.isItemRemovable()) {
            holder.deleteIconView.setVisibility(item.isAddButton() ? View.INVISIBLE : View.VISIBLE);
        } else {
            holder.deleteIconView.setVisibility(View.INVISIBLE);
        }
        // Clears any rotation left on a recycled row view.
        convertView.setRotation(0);
        // A fresh listener is set on every bind, so a recycled view deletes its current position
        // and not the one it was first created for.
        holder.deleteIconView.setOnClickListener(
                new FanMenuDeleteClickListener(this, position));
        return convertView;
    }
}
