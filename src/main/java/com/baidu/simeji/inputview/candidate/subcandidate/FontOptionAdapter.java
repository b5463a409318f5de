/*
 * Feeds the font-style picker list, one row per name in the given array. Each row is bound with
 * its index so a click can tell which style was chosen, and the row whose index equals the owner's
 * fontStyle is drawn selected.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.simejikeyboard.R;

class FontOptionAdapter extends RecyclerView.Adapter {
    private String[] items;

    final CandidateMushroomFontView owner;

    public FontOptionAdapter(CandidateMushroomFontView owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null or empty array yields zero rows.
        return null == items ? 0 : (items.length > 0 ? (null == items ? 0 : items.length) : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // getItemViewType always returns 0, so this is the only branch taken; any other type
            // would leave holder null.
            case 0:
                View v =
                        LayoutInflater.from(owner.getContext())
                                .inflate(R.layout.custom_checkbox_preference_layout_keyboard,
                                        parent, false);
                holder = new FontOptionViewHolder(this, v);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null == holder || !(holder instanceof FontOptionViewHolder)) {
            return;
        }

        FontOptionViewHolder textElementViewHolder = (FontOptionViewHolder) holder;

        String s = items[position];
        textElementViewHolder.title.setText(s);

        // FontOptionClickListener reads this row index back from the tag as the chosen style.
        textElementViewHolder.checkbox.setTag(Integer.valueOf(position));

        // For example, with fontStyle 2 only the third row is selected. Every other bound row is
        // cleared, which matters because holders are reused.
        if (position == owner.fontStyle) {
            textElementViewHolder.checkbox.setSelected(true);
        } else {
            textElementViewHolder.checkbox.setSelected(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
