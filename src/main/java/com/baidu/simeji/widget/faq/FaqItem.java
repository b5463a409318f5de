package com.baidu.simeji.widget.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One group of the FAQ list. An item is built on a base item (new FaqItem() for a plain one) and
 * falls back to it for whatever it does not show itself: a plain item is an empty row without
 * children.
 */
public class FaqItem {
    private final FaqItem base;

    public FaqItem() {
        this(null);
    }

    protected FaqItem(FaqItem base) {
        this.base = base;
    }

    public int getChildCount() {
        return base != null ? base.getChildCount() : 0;
    }

    public View getGroupView(Context context, boolean expanded, View convertView, ViewGroup parent) {
        if (base != null) {
            return base.getGroupView(context, expanded, convertView, parent);
        }
        return new View(context);
    }

    public View getChildView(Context context, View convertView, ViewGroup parent) {
        if (base != null) {
            return base.getChildView(context, convertView, parent);
        }
        return new View(context);
    }

    /**
     * Reuses convertView only when it was inflated from the same layout, since icon rows and
     * question rows share one list.
     */
    static View inflate(Context context, int layoutId, View convertView, ViewGroup parent) {
        if (convertView != null && Integer.valueOf(layoutId).equals(convertView.getTag())) {
            return convertView;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        view.setTag(layoutId);
        return view;
    }
}
