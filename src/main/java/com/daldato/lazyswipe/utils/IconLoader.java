package com.daldato.lazyswipe.utils;

import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * App icons for an adapter's rows, kept per package until refresh drops them and redraws the rows.
 */
public class IconLoader {
    private final BaseAdapter adapter;
    private final Map<String, Drawable> icons = new HashMap<>();

    public IconLoader(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The icon of the package, or null when it has none. key names the view asking.
     */
    public Drawable loadIcon(String packageName, int key) {
        Drawable icon = icons.get(packageName);
        if (icon == null) {
            icon = AppInfoProvider.getInstance().getIcon(packageName);
            if (icon != null) {
                icons.put(packageName, icon);
            }
        }
        return icon;
    }

    public void refresh() {
        icons.clear();
        adapter.notifyDataSetChanged();
    }
}
