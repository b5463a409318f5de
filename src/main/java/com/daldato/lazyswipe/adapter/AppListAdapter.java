package com.daldato.lazyswipe.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.utils.IconLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the app picker grids: icon, label and a check mark for selected apps.
 */
public class AppListAdapter extends BaseAdapter {
    private final Context context;
    private final List<AppInfo> apps = new ArrayList<>();
    private final IconLoader iconLoader;

    public AppListAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps.addAll(apps);
        iconLoader = new IconLoader(this);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.swipe_app_grid_item, parent, false);
            holder = new AppViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.app_grid_icon);
            holder.labelView = (TextView) convertView.findViewById(R.id.app_grid_label);
            holder.checkView = (ImageView) convertView.findViewById(R.id.app_grid_check);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }
        AppInfo app = apps.get(position);
        holder.labelView.setText(app.label);
        holder.checkView.setSelected(app.selected);
        Drawable icon = iconLoader.loadIcon(app.packageName, holder.iconView.hashCode());
        if (icon != null) {
            holder.iconView.setImageDrawable(icon);
        } else {
            holder.iconView.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        return convertView;
    }

    /**
     * Drops the kept icons when the grid is closed.
     */
    public void release() {
        apps.clear();
        iconLoader.refresh();
    }
}
