/*
 * Lays out art-text entries in a ListView as rows of cells. Entries under four code points go
 * three to a row and longer ones two to a row, with all short rows placed before all long rows.
 * getItemViewType picks the row layout from the position, and getView fills that row's text views
 * from the matching list, hiding cells past the end. Each visible cell's tag carries its text for
 * the click listener, and colours are taken from the current theme on every bind.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiCombinationAdapter extends BaseAdapter {

    private Context context;

    /**
     * setWords rebuilds both lists, each keeping its entries in input order.
     */
    private List<String> shortWords, longWords;

    /**
     * Each holder picks up this listener when it is created, so it must be set before the first
     * getView.
     */
    View.OnClickListener itemClickListener;

    public EmojiCombinationAdapter(Context context, List<String> words, View.OnClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        setWords(words);
    }

    //将emoji组合按照显示效果分长短
    public void setWords(List<String> words) {
        // Fresh lists replace the old ones, so a null input leaves the adapter empty.
        shortWords = new ArrayList<>();
        longWords = new ArrayList<>();
        if (words != null) {
            int maxLength = 4;//大于三个字符
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                // Example: one emoji outside the BMP is 2 chars but 1 code point, so it goes to
                // shortWords, while a 4-character face goes to longWords.
                if (getCodePointCount(word) < maxLength) {
                    shortWords.add(word);
                } else {
                    longWords.add(word);
                }
            }
        }
        notifyDataSetChanged();
    }

    private int getCodePointCount(String text) {
        int result = 0;
        // Advances by 1 or 2 chars for each code point, so a surrogate pair counts once.
        for (int offset = 0; offset < text.length(); offset += Character.charCount(Character.codePointAt(text, offset))) {
            result++;
        }
        return result;
    }

    @Override
    public int getCount() {
        return getShortRowCount() + getLongRowCount();
    }

    public int getShortRowCount() {
        // Ceiling division: 7 short words give (7+2)/3 = 3 rows, and the last row holds one word.
        return  (shortWords == null) ? 0 : (shortWords.size() + 3 - 1) / 3;
    }

    public int getLongRowCount() {
        // Ceiling division by 2: 3 long words give (3+1)/2 = 2 rows.
        return  (longWords == null) ? 0 : (longWords.size() + 2 - 1) / 2;
    }

    @Override
    public Object getItem(int position) {
        // A row holds several entries rather than one item, so no item or id is reported.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        switch (getItemViewType(position)) {
            case 0:
                ShortItemHolder shortItemHolder;
                // A recycled view is reused only when its holder matches this row type.
                if (convertView != null && convertView.getTag() instanceof ShortItemHolder) {
                    itemView = convertView;
                    shortItemHolder = (ShortItemHolder) convertView.getTag();
                } else {
                    itemView = View.inflate(context, R.layout.layout_emoji_combination_short_items, null);
                    shortItemHolder = new ShortItemHolder(this, itemView);
                    itemView.setTag(shortItemHolder);
                }
                // The theme is looked up on each bind rather than cached.
                Theme preTheme = ThemeManager.getInstance().getCurrentTheme();
                for (int i = 0; i < 3; i++) {
                    TextView item = shortItemHolder.itemViews[i];
                    Drawable itemBackground = item.getBackground();
                    if (itemBackground instanceof GradientDrawable) {
                        ((GradientDrawable)itemBackground).setColor(preTheme.getColor("convenient", "aa_item_background"));
                    }
                    // Row 2 covers indices 6, 7 and 8; with 7 short words only index 6 shows, and
                    // the other two cells turn invisible but keep their space.
                    int index = position * 3 + i;
                    if (index < shortWords.size()) {
                        item.setVisibility(View.VISIBLE);
                        String text = shortWords.get(index);
                        // The tag is the text itself, which AaItemClickListener needs before it
                        // acts.
                        item.setTag(text);
                        item.setText(text);
                        int textColor = preTheme.getColor("convenient", "aa_text_color");
                        // Rebuilding the colour from red, green and blue drops the theme colour's
                        // alpha, so the text is drawn opaque.
                        item.setTextColor(Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
                    } else {
                        item.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 1:
                LongItemHolder longItemHolder;
                if (convertView != null && convertView.getTag() instanceof LongItemHolder) {
                    itemView = convertView;
                    longItemHolder = (LongItemHolder) convertView.getTag();
                } else {
                    itemView = View.inflate(context, R.layout.layout_emoji_combination_long_items, null);
                    longItemHolder = new LongItemHolder(this, itemView);
                    itemView.setTag(longItemHolder);
                }
                preTheme = ThemeManager.getInstance().getCurrentTheme();
                for (int i = 0; i < 2; i++) {
                    TextView item = longItemHolder.itemViews[i];
                    Drawable itemBackground = item.getBackground();
                    if (itemBackground instanceof GradientDrawable) {
                        ((GradientDrawable)itemBackground).setColor(preTheme.getColor("convenient", "aa_item_background"));
                    }
                    // Long rows are numbered after the short rows: with 3 short rows, position 4
                    // is long row 1 and shows indices 2 and 3.
                    int index = (position - getShortRowCount()) * 2 + i;
                    if (index < longWords.size()) {
                        item.setVisibility(View.VISIBLE);
                        String text = longWords.get(index);
                        item.setTag(text);
                        item.setText(text);
                        int textColor = preTheme.getColor("convenient", "aa_text_color");
                        item.setTextColor(Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
                    } else {
                        item.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                break;
        }
        return itemView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the short row count are type 0 and the rest are type 1, matching the two
        // types declared above.
        return position < getShortRowCount() ? 0 : 1;
    }
}
