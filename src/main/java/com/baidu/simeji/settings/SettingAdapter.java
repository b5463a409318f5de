/*
 * List adapter that fills a list_setting row with each SettingItem's icon resource and title,
 * reusing rows through a SettingViewHolder kept in the row's tag.
 */
package com.baidu.simeji.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.simejikeyboard.R;

import java.util.List;

public class SettingAdapter extends BaseAdapter {

    private Context context;

    private List<SettingItem> items;

    public SettingAdapter(Context context, List<SettingItem> items) {
        this.context = context;
        this.items = items;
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
        // The position doubles as the id, so ids follow the list order rather than the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingItem item = (SettingItem) getItem(position);

        SettingViewHolder holder;
        // A new row is inflated and its views are looked up once; a recycled row already carries
        // its holder in the tag, so the lookups are skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_setting, null);
            holder = new SettingViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.id_setting_img);
            holder.titleView = (TextView) convertView.findViewById(R.id.id_setting_txt);
            convertView.setTag(holder);
        } else {
            holder = (SettingViewHolder) convertView.getTag();
        }

        // Both views are set on every call, because a recycled row still shows the previous item's
        // icon and title.
        holder.iconView.setImageResource(item.getIconResId());
        holder.titleView.setText(item.getTitle());

        return convertView;
    }
}
