/*
 * Lays kaomoji strings out in a GridLayoutManager grid where a long item can span several columns.
 * setItems measures each string at the item text size plus padding and turns the width into a
 * column weight. It feeds the weights to WeightedSampler and appends the batches the sampler
 * returns. KaomojiSpanSizeLookup reports each item's count as its span size, and holders are
 * TextEmojiViewHolder instances using the listener from setItemClickListener.
 */
package com.baidu.simeji.inputview.convenient.kaomoji2;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.simeji.inputview.convenient.emoji.adapter.EmojiViewHolder;
import com.baidu.simeji.inputview.convenient.emoji.adapter.TextEmojiViewHolder;
import com.baidu.simeji.inputview.convenient.emoji.adapter.WeightedItem;
import com.baidu.simeji.inputview.convenient.emoji.adapter.WeightedSampler;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class KaomojiAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final TextPaint textPaint;

    private int columnCount;
    private final int textPadding;
    private final int gridMargin;
    /**
     * Null until setItems runs; getItemCount reports 0 in that state.
     */
    List<WeightedItem<String>> items;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new KaomojiSpanSizeLookup(this);

    /**
     * Read when each holder is created, so it must be set before the adapter builds views; a later
     * change does not reach existing holders.
     */
    private View.OnClickListener clickListener;

    public KaomojiAdapter(Context context, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;

        this.textPaint = new TextPaint();
        this.textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.item_kaomoji_page_text_size));
        // 22 dp added to each measured text width.
        this.textPadding = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22,
                        this.context.getResources().getDisplayMetrics());
        // 16 dp subtracted once from the screen width before it is split into columns.
        this.gridMargin = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                        this.context.getResources().getDisplayMetrics());
    }

    public void setItems(List<String> items) {
        this.items = layoutRows(items);
        this.notifyDataSetChanged();
    }


    private List<WeightedItem<String>> layoutRows(List<String> items) {
        List<WeightedItem<String>> selectedItems = new ArrayList<>();

        if (items != null) {
            int itemCount = items.size();
            // columnCount must be positive. Example: a 1080 px screen, a 48 px margin and 3
            // columns give (1080 - 48) / 3 = 344 px per column.
            int itemWidth = (KeyboardHeightHelper.getScreenWidth(this.context) - this.gridMargin) / columnCount;
            WeightedSampler<String> sampler = new WeightedSampler<>(columnCount);

            for (int i = 0; i < itemCount; i++) {
                String item = items.get(i);
                float width = this.textPaint.measureText(item) + this.textPadding;
                int weight;
                if (width > itemWidth) {
                    // Ceiling of width / itemWidth. A 566 px item gives 1.65, and because the
                    // remainder is nonzero 1 is added before truncating, so its weight is 2.
                    weight = (int) (width / itemWidth + (width % itemWidth == 0 ? 0 : 1));
                } else {
                    weight = 1;
                }
                sampler.add(item, weight);
            }

            List<WeightedItem<String>> rowItems;
            // select() is called until it returns an empty list, and each batch is appended in the
            // order returned.
            while ((rowItems = sampler.select()).size() > 0) {
                selectedItems.addAll(rowItems);
            }
        }

        return selectedItems;
    }

    public EmojiViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_kaomoji_page, parent, false);
        return new TextEmojiViewHolder(inflate, clickListener);
    }

    public void bindItemHolder(EmojiViewHolder holder, int position) {
        // Positions follow the sampled order, not the order passed to setItems.
        String value = this.items.get(position).value;
        holder.bindEmoji(value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((EmojiViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return this.spanSizeLookup;
    }

}
