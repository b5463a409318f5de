/*
 * Holds the views of one category tab: either a text label, or an icon with new-tag and red-point
 * markers, together with the divider and selected hint.
 */
package com.baidu.simeji.inputview.convenient;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.simejikeyboard.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter shows the selected hint only on the selected tab and always hides the divider.
     */
    public View selectedHint;
    public ImageView divider;

    public ImageView icon;
    public ImageView newTag;
    public TextView redPointView;

    public TextView textLabel;

    /**
     * Chooses the kind of tab from the view itself: a TextView root becomes the label, and any
     * other root is searched for the icon, new tag and red point.
     */
    public CategoryViewHolder(View itemView) {
        super(itemView);
        divider = (ImageView) itemView.findViewById(R.id.symbol_category_divider);
        selectedHint = itemView.findViewById(R.id.selected_hint);

        if (itemView instanceof TextView) {
            textLabel = (TextView) itemView;
        } else {
            icon = (ImageView) itemView.findViewById(R.id.symbol_category_image);
            newTag = (ImageView) itemView.findViewById(R.id.symbol_category_new);
            redPointView = (TextView) itemView.findViewById(R.id.symbol_category_red_point);

        }
    }

    /**
     * Chooses the kind of tab from type: 0 looks up the text label inside itemView, and 1 looks up
     * the icon, new tag and red point. Any other value leaves all four null.
     */
    public CategoryViewHolder(View itemView, int type) {
        super(itemView);
        divider = (ImageView) itemView.findViewById(R.id.symbol_category_divider);
        selectedHint = itemView.findViewById(R.id.selected_hint);

        if (type == 0) {
            textLabel = (TextView) itemView.findViewById(R.id.symbol_category_content);
        } else if (type == 1) {
            icon = (ImageView) itemView.findViewById(R.id.symbol_category_image);
            newTag = (ImageView) itemView.findViewById(R.id.symbol_category_new);
            redPointView = (TextView) itemView.findViewById(R.id.symbol_category_red_point);
        }
    }
}
