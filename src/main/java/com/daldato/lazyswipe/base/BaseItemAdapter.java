package com.daldato.lazyswipe.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a copy of the given items; subclasses make the views.
 */
public abstract class BaseItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<?> items;

    public BaseItemAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = new ArrayList<>(items);
    }

    public Context getContext() {
        return context;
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
        return position;
    }
}
