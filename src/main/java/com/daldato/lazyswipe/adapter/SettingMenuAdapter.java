/*
 * Adapter for the settings menu list. Each SettingItem's view type picks one of four row layouts,
 * and getView fills only the holder fields that layout has. It then binds titles, switches,
 * subtitles and backgrounds. The title view's enabled state after binding is captured in a new
 * SettingItemClickListener, which later runs the item and reports to the selection listener. Items
 * are copied from the given list at construction.
 */
package com.daldato.lazyswipe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.setting.item.SettingItem;
import com.daldato.lazyswipe.utils.Settings;

import java.util.ArrayList;
import java.util.List;

public class SettingMenuAdapter extends BaseAdapter {
    List<SettingItem> items = new ArrayList<>();
    Context context;
    SettingSelectionListener listener;

    public SettingMenuAdapter(Context context, List<SettingItem> data, SettingSelectionListener listener) {
        this.context = context;
        this.items.addAll(data);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Types 1, 2 and 3 have their own layouts and every other type gets the normal layout, but
        // only type 0 is bound in the normal branch below.
        final int type = getItemViewType(position);
        SettingMenuViewHolder holder;
        if (convertView == null) {
            holder = new SettingMenuViewHolder(this);
            // An indicator row's holder gets only the root and title views, so binding code for
            // type 1 must not touch the other fields.
            if (type == 1) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.setting_menu_indicator_item_layout, parent,
                        false);
            } else if (type == 2) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.setting_menu_ctrl_item_layout, parent,
                        false);
                holder.switchIconView = (TextView) convertView
                        .findViewById(R.id.setting_menu_switch_icon);
                holder.subtitleView = (TextView) convertView
                        .findViewById(R.id.setting_menu_item_second_title);
            } else if (type == 3) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.setting_menu_switch_item_layout, parent,
                        false);
                holder.switchIconView = (TextView) convertView
                        .findViewById(R.id.setting_menu_switch_icon);
            } else { // normal item
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.setting_menu_item_layout, parent, false);
                holder.subtitleView = (TextView) convertView
                        .findViewById(R.id.setting_menu_item_second_title);
                holder.arrowView = convertView
                        .findViewById(R.id.setting_menu_item_arrow);
                holder.newBadgeView = convertView
                        .findViewById(R.id.setting_menu_item_new);
            }
            holder.rootView = convertView;
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.setting_menu_item_title);
            convertView.setTag(holder);
        } else {
            holder = (SettingMenuViewHolder) convertView.getTag();
        }

        SettingItem item = items.get(position);
        boolean enabled = item.isEnabled();
        // Control rows stay clickable whatever the item's state, with the switch drawable showing
        // that state. Their title is never disabled, so their click listener always receives true.
        if (type == 2) {
            holder.switchIconView
                    .setBackgroundResource(enabled ? R.drawable.setting_switch_on
                            : R.drawable.setting_switch_off);
            holder.rootView.setEnabled(true);
            String subtitle = item.getSubtitle();
            holder.subtitleView.setText(subtitle);
        } else if (type == 3) {
            // While swipe is off, switch rows use the disabled drawables and a disabled title, so
            // their clicks end in a toast. The background still follows the item's own state.
            boolean swipeEnabled = Settings.getInstance().isSwipeEnabled();
            if (swipeEnabled) {
                holder.switchIconView
                        .setBackgroundResource(enabled ? R.drawable.setting_switch_on
                                : R.drawable.setting_switch_off);
            } else {
                holder.switchIconView
                        .setBackgroundResource(enabled ? R.drawable.setting_switch_btn_on_disable
                                : R.drawable.setting_switch_btn_off_disable);
            }
            holder.titleView.setEnabled(swipeEnabled);
            holder.rootView
                    .setBackgroundResource(enabled ? R.drawable.setting_list_item_bg
                            : R.color.duswipe_setting_list_normal_bg);
        } else if (type == 0) {
            String subtitle = item.getSubtitle();
            holder.subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            holder.subtitleView.setText(subtitle);
            holder.titleView.setEnabled(enabled);
            holder.subtitleView.setEnabled(enabled);
            holder.arrowView.setEnabled(enabled);
            holder.rootView
                    .setBackgroundResource(enabled ? R.drawable.setting_list_item_bg
                            : R.color.duswipe_setting_list_normal_bg);
            holder.newBadgeView
                    .setVisibility(enabled && item.isNew() ? View.VISIBLE : View.GONE);
        }

        holder.titleView.setText(item.getTitle());

        // The flag comes from the title view. Type 3 ties it to swipe being on and type 0 to the
        // item, while types 1 and 2 never change it, so it stays at the default enabled.
        holder.rootView.setOnClickListener(new SettingItemClickListener(this,
                holder.titleView.isEnabled(), position));
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Android requires getItemViewType to return 0 to getViewTypeCount() - 1, so item view
        // types must lie between 0 and 3.
        return 4;
    }
}
