/*
 * Feeds the language list from a list of SubtypeItem entries. Binding puts the item itself on the
 * checkbox and subtitle as tags, which LanguageSelectClickListener and LanguageRowClickListener
 * read back. getItem lets the select listener clear the previously selected entry by position.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.simeji.settings.SubtypeItem;
import com.simejikeyboard.R;

import java.util.List;

class LanguageAdapter extends RecyclerView.Adapter {
    private List<SubtypeItem> items;

    final CandidateMushroomLanguageView owner;

    /**
     * The raw List is stored as given and must hold only SubtypeItem objects, since binding and
     * the select listener treat each element as one.
     */
    public LanguageAdapter(CandidateMushroomLanguageView owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null or empty list.
        return null == items ? 0 : (items.size() > 0 ? (null == items ? 0 : items.size()) : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View v =
                        LayoutInflater.from(owner.getContext())
                                .inflate(R.layout.checkbox_preference_layout_keyboard, parent,
                                        false);
                holder = new LanguageViewHolder(this, v);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null == holder || !(holder instanceof LanguageViewHolder)) {
            return;
        }

        LanguageViewHolder textElementViewHolder = (LanguageViewHolder) holder;

        SubtypeItem item = items.get(position);
        textElementViewHolder.title.setText(item.title);
        textElementViewHolder.title.setTextColor(owner.textColor);

        textElementViewHolder.checkbox.setTag(item);
        // Selection comes from the item's own flag, so the list stays correct after holders are
        // recycled.
        textElementViewHolder.checkbox.setSelected(item.selected);
        textElementViewHolder.subtitle.setText(item.subtitle);
        // The subtitle starts a download when tapped and is shown only while the item's dictionary
        // is absent.
        textElementViewHolder.subtitle.setVisibility(item.googleDicExists ? View.GONE : View.VISIBLE);
        textElementViewHolder.subtitle.setTag(item);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
