/*
 * Shows the AA strings as rows of columnCount cells, one list row for each columnCount strings.
 * getView reuses a row view and its AaViewHolder, then fills each cell from the flat list by row
 * and column and hides cells past the end. Every bind recolors the cells from the current theme
 * and picks the text size by whether the string spans several lines. The holder attaches the click
 * listener, and each text view's tag carries its string for that listener.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows the AA items in rows of columnCount items.
 */
public class AaAdapter extends BaseAdapter
{
    private Context context;

    private List<String> items;

    /**
     * Package-visible so AaViewHolder can attach it to every cell.
     */
    View.OnClickListener clickListener;


    /**
     * Read from resources; AaViewHolder lists three cell ids, so the value must be at most three.
     */
    int columnCount;

    private float textSize;

    private float emojiTextSize;

    public AaAdapter(Context context, List<String> items, View.OnClickListener clickListener)
    {
        this.context = context;
        // Copied, so later changes to the caller's list do not reach the rows until setItems is
        // called.
        this.items = new ArrayList<String>(items);
        this.clickListener = clickListener;

        columnCount = context.getResources().getInteger(R.integer.aa_item_num);
        emojiTextSize = context.getResources().getDimension(R.dimen.emoji_combination_item_text_size);
        textSize = context.getResources().getDimension(R.dimen.aa_item_text_size);
    }

    public void setItems(List<String> data)
    {
        this.items = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // Ceiling division: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, the last holding one
        // item.
        return items != null ? ((items.size() + columnCount - 1) / columnCount) : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        AaViewHolder viewHolder;
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.layout_aa_items, null);
            viewHolder = new AaViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (AaViewHolder) convertView.getTag();
        }

        Theme theme = ThemeManager.getInstance().getCurrentTheme();

        for (int i = 0; i < columnCount; i++)
        {
            FrameLayout frameLayout = viewHolder.containers[i];
            TextView textView = viewHolder.textViews[i];

            Drawable background = textView.getBackground();
            if (background instanceof GradientDrawable)
            {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                gradientDrawable.setColor(theme.getColor("convenient", "aa_item_background"));
            }

            // Flat index of this cell; for example, row 2, column 1 with 3 columns maps to item 7.
            int itemIdx = position * columnCount + i;
            if (itemIdx < items.size())
            {
                frameLayout.setVisibility(View.VISIBLE);

                String item = items.get(itemIdx);

                // Strings without line breaks get the emoji text size; multi-line art gets the
                // regular AA size.
                if(isSingleLine(item)){
                    //表情没有换行，按照表情的字体大小显示
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiTextSize);
                }else{
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }

                textView.setTag(item);
                textView.setText(item);

                int textColor =  theme.getColor("convenient", "aa_text_color");
                // Rebuilding the color from its red, green and blue parts drops the theme color's
                // alpha, so the text is fully opaque.
                textView.setTextColor(Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
            }
            else
            {
                // INVISIBLE rather than GONE keeps the empty cells' space, so items in the last
                // row stay in their columns.
                frameLayout.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    private boolean isSingleLine(String item){
        return !item.contains("\n");
    }

}
