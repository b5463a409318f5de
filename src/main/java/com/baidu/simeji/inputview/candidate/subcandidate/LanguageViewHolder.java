/*
 * Holds the views of one language row and wires them once at creation. The row click selects the
 * language, and the subtitle click starts a download and also gets pressed-text feedback. The
 * checkbox image gets a state-dependent tint from two theme colours.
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
import com.baidu.simeji.util.TextStyleHelper;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

class LanguageViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView subtitle;
    ImageView checkbox;

    final LanguageAdapter adapter;

    public LanguageViewHolder(LanguageAdapter adapter, View v) {
        super(v);

        this.adapter = adapter;

        Resources res = v.getContext().getResources();

        title = (TextView) v.findViewById(R.id.title);
        // The subtitle is looked up by the id layout. ButtonTouchFeedbackListener casts it to
        // Button, so the view with that id must be a Button.
        subtitle = (TextView) v.findViewById(R.id.layout);
        checkbox = (ImageView) v.findViewById(R.id.checkbox);

        v.setOnClickListener(this.adapter.owner.selectClickListener);
        subtitle.setOnClickListener(this.adapter.owner.rowClickListener);

        int textColor = this.adapter.owner.theme.getColor(
                "convenient", "language_setting_text_color");
        ColorStateList colorStateList = ColorStateListUtils.createSelectorColorList(
                this.adapter.owner.theme.getColor("convenient", "convenient_language_selected_color"), textColor);
        Drawable drawable = res.getDrawable(
                R.drawable.keyboard_language_checkbox_selected);
        TintedDrawable tintedDrawable = new TintedDrawable(drawable, colorStateList);
        this.checkbox.setImageDrawable(tintedDrawable);
        TextStyleHelper.applyNormalStyle(subtitle);
        this.subtitle.setOnTouchListener(new ButtonTouchFeedbackListener(this, this.adapter));
    }
}
