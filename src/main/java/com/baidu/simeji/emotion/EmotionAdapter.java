/*
 * Splits a flat list of emotion strings into pages of three and binds each page to one
 * EmotionSuggestionView row. Rows are created as type 1 and get the listener held when they are
 * created, so setListener must come before any rows are inflated. setData only swaps the list, and
 * the caller must notify the adapter afterwards.
 */
package com.baidu.simeji.emotion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class EmotionAdapter extends RecyclerView.Adapter {

    private static final String TAG = EmotionAdapter.class.getSimpleName();
    private int itemsPerPage;
    private Context context;
    private List<String> data;
    private KeyboardActionListener listener;

    public EmotionAdapter(Context context) {
        this.context = context;
        itemsPerPage = 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the view starts without layout params; onBindViewHolder
        // creates them when they are missing.
        View view = inflater.inflate(R.layout.layout_emotion_sugview, null);
        EmotionSuggestionView suggestionView = (EmotionSuggestionView) view;
        // rows of the dialog
        suggestionView.setViewType(1);
        // The listener is copied into the row only here, so rows that already exist are not
        // updated by a later setListener.
        suggestionView.setListener(listener);
        return new EmotionViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmotionViewHolder) {
            if (position < getItemCount()) {
                EmotionSuggestionView container = (EmotionSuggestionView) holder.itemView;
                container.setData(getPage(position));
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RecyclerView.LayoutParams(0, 0);
                }
                // Every row is sized to the screen width and to the same height the dialog gives
                // its top strip.
                layoutParams.height = KeyboardHeightHelper.getBottomHeight(context);
                layoutParams.width = KeyboardHeightHelper.getScreenWidth(context);
                container.setLayoutParams(layoutParams);
            }
        }
    }

    private List<String> getPage(int position) {
        List<String> page = new ArrayList<>();
        // Null data or a page past the end gives an empty page. The last page may be short: with 7
        // entries, page 2 runs from index 6 to min(9, 7) = 7, so it holds one item.
        if (data != null && position * itemsPerPage < data.size()) {
            int start = position * itemsPerPage;
            int end = Math.min(itemsPerPage * (position + 1), data.size());
            for (int i = start; i < end; i++) {
                page.add(data.get(i));
            }
        }
        return page;
    }

    @Override
    public int getItemCount() {
        int result = 0;
        if (data != null && data.size() > 0) {
            // Rounds up: 7 entries give 7 / 3 = 2 pages, plus one for the remainder, so 3 pages.
            result = data.size() / itemsPerPage;
            if (data.size() % itemsPerPage > 0) {
                result++;
            }
        }
        return result;
    }

    public void setData(@NonNull List<String> data) {
        this.data = data;
    }

    public void setListener(KeyboardActionListener listener) {
        this.listener = listener;
    }
}
