package com.baidu.simeji.widget.faq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.simejikeyboard.R;

/**
 * A section header of the FAQ: an icon and a title. It has no answer, so it does not expand.
 */
public class FaqIconItem extends FaqItem {
    private final int iconResId;
    private final int titleResId;

    public FaqIconItem(FaqItem base, int iconResId, int titleResId) {
        super(base);
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }

    @Override
    public View getGroupView(Context context, boolean expanded, View convertView, ViewGroup parent) {
        View view = inflate(context, R.layout.item_faq_icon, convertView, parent);
        ((ImageView) view.findViewById(R.id.faq_icon)).setImageResource(iconResId);
        ((TextView) view.findViewById(R.id.faq_title)).setText(titleResId);
        return view;
    }
}
