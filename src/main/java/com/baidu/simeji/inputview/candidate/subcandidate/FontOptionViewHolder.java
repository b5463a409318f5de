/*
 * Holds the views of one font row and styles them once at creation from the owner's theme: the
 * title colour, and a checkbox image whose tint follows the view state. Every row's click goes to
 * the owner's shared itemClickListener, which finds the checkbox and its tag inside the clicked
 * view.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.simeji.util.ColorStateListUtils;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

class FontOptionViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    ImageView checkbox;
    View divider;

    final FontOptionAdapter adapter;

    public FontOptionViewHolder(FontOptionAdapter adapter, View v) {
        super(v);

        this.adapter = adapter;

        Resources res = v.getContext().getResources();

        title = (TextView) v.findViewById(R.id.title);
        checkbox = (ImageView) v.findViewById(R.id.checkbox);
        divider = v.findViewById(R.id.divider);

        title.setTextColor(this.adapter.owner.rankingTextColor);

        int textColor = this.adapter.owner.theme
                .getColor("convenient", "ranking_text_color");

        // The colour list pairs the candidate highlight colour with the ranking text colour. The
        // selected state set in onBindViewHolder then changes the checkbox tint without rebuilding
        // the drawable.
        ColorStateList colorStateList = ColorStateListUtils.createSelectorColorList(this.adapter.owner.theme
                .getColor("candidate", "highlight_color"), textColor);
        Drawable drawable =
                res.getDrawable(R.drawable.keyboard_language_checkbox_selected);
        TintedDrawable tintedDrawable = new TintedDrawable(drawable, colorStateList);
        this.checkbox.setImageDrawable(tintedDrawable);

        v.setOnClickListener(this.adapter.owner.itemClickListener);
    }
}
