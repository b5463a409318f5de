/*
 * Binds an array of tabs to a horizontal list of category views. A tab of type 5 becomes a text
 * label and any other type becomes an icon. A single selected index drives each row's background,
 * selected state and hint, and text and icons are tinted from the current theme's tab_icon_color
 * list. The layout supplies tabs through setCategories and setCategory, fixes the item width
 * through setItemWidth, and moves the selection through setSelectedIndex.
 */
package com.baidu.simeji.inputview.convenient;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

public class ConvenientCategoryAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * The caller's array is kept as it is, so setCategory writes into that same array in place.
     */
    private ConvenientTab[] categories;
    /**
     * -1 means no tab is selected; setCategories resets the value to this.
     */
    private int selectedIndex = -1;
    private View.OnClickListener clickListener;

    /**
     * Width forced onto newly created views, unless it is -1, in which case the inflated layout
     * width is kept.
     */
    private int itemWidth;

    /**
     * Optional row colors. When one is null, bindCategory leaves the row's background unchanged.
     */
    public Integer normalBackground;
    public Integer selectedBackground;
    private boolean stateFlag = false;

    public ConvenientCategoryAdapter(Context c) {
        context = c;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * A change rebinds every row, but the width itself is applied only when a view is inflated.
     * For that reason ConvenientLayout resets the RecyclerView's adapter so that new views are
     * created.
     */
    public void setItemWidth(int w) {
        if (itemWidth != w) {
            itemWidth = w;
            notifyDataSetChanged();
        }
    }

    /**
     * Inflates the text layout for type 0 or the icon layout for type 1 and attaches the shared
     * click listener. Any other type returns null.
     */
    public CategoryViewHolder createCategoryHolder(ViewGroup container, int type) {
        CategoryViewHolder holder = null;
        switch (type) {
            case 0:
                View textView = LayoutInflater.from(context)
                        .inflate(R.layout.item_convenient_category_text, container, false);
                textView.setOnClickListener(clickListener);
                if (itemWidth != -1) {
                    textView.getLayoutParams().width = itemWidth;
                }
                holder = new CategoryViewHolder(textView, 0);

                break;
            case 1:
                View iconView = LayoutInflater.from(context)
                        .inflate(R.layout.item_convenient_category, container, false);
                iconView.setOnClickListener(clickListener);
                if (itemWidth != -1) {
                    iconView.getLayoutParams().width = itemWidth;
                }
                holder = new CategoryViewHolder(iconView);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int type) {
        return createCategoryHolder(container, type);
    }

    /**
     * Refreshes the new and old selected rows and also the row just before each of them, skipping
     * negative indexes and duplicates. For example, moving from 2 to 5 notifies rows 5, 2, 1 and
     * 4.
     */
    public void setSelectedIndex(int index) {
        if (selectedIndex != index) {
            int oldPrev = selectedIndex - 1;
            int nextPrev = index - 1;
            int oldIndex = selectedIndex;
            selectedIndex = index;
            notifyItemChanged(selectedIndex);
            notifyItemChanged(oldIndex);
            if (oldPrev >= 0 && oldPrev != oldIndex && oldPrev != selectedIndex) {
                notifyItemChanged(oldPrev);
            }
            if (nextPrev >= 0 && nextPrev != oldIndex && nextPrev != selectedIndex) {
                notifyItemChanged(nextPrev);
            }
        }
    }

    public ConvenientTab getCategory(int pos) {
        return categories[pos];
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Tags the row with its position for CategoryClickListener, applies the selection styling, and
     * then fills in the icon or label according to the tab type.
     */
    public void bindCategory(CategoryViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ConvenientTab tab = categories[position];
        if (selectedIndex == position) {
            if (selectedBackground != null) {
                holder.itemView.setBackgroundColor(selectedBackground);
            }
        } else {
            if (normalBackground != null) {
                holder.itemView.setBackgroundColor(normalBackground);
            }
        }
        holder.divider.setVisibility(View.GONE);
        holder.itemView.setSelected(selectedIndex == position);

        holder.selectedHint.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        holder.itemView.setEnabled(tab.enabled);

        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        // With no current theme, the hint keeps its color and icons are set without tinting.
        if (theme != null) {
            ColorStateList stateList = theme.getColorStateList("convenient", "tab_icon_color");
            if (stateList != null) {
                holder.selectedHint.setBackgroundColor(stateList.getColorForState(new int[]{android.R.attr.state_selected}, 0));
            }
        }
        // Type 1 loads its icon from the resource id in intArg and tints it only when showIcon is
        // set. Type 3 tints the tab's own drawable. Type 5 sets the text. Any other type leaves
        // the content views as they are.
        switch (tab.type) {
            case 1:
                Drawable d = context.getResources().getDrawable(tab.intArg);
                if (tab.showIcon && theme != null) {
                    ColorStateList stateList = theme.getColorStateList("convenient", "tab_icon_color");
                    TintedDrawable tintedDrawable = new TintedDrawable(d, stateList);
                    holder.icon.setImageDrawable(tintedDrawable);
                } else {
                    holder.icon.setImageDrawable(d);
                }
                // Only type 1 passes its red point view to the tab through setView before checking
                // whether the point should show.
                tab.setView(holder.redPointView);
                if (tab.isRedPointAvailable(context)) {
                    holder.redPointView.setVisibility(View.VISIBLE);
                } else {
                    holder.redPointView.setVisibility(View.GONE);
                }
                holder.newTag.setVisibility(View.GONE);
                break;
            case 5:
                holder.textLabel.setText(tab.stringArg);
                if (theme != null) {
                    ColorStateList stateList = theme.getColorStateList("convenient", "tab_icon_color");
                    holder.textLabel.setTextColor(stateList);
                }
                break;
            case 3:
                Drawable drawable = tab.icon;
                if (theme != null) {
                    ColorStateList stateList = theme.getColorStateList("convenient", "tab_icon_color");
                    TintedDrawable tintedDrawable = new TintedDrawable(drawable, stateList);
                    holder.icon.setImageDrawable(tintedDrawable);
                } else {
                    holder.icon.setImageDrawable(drawable);
                }
                if (tab.isRedPointAvailable(context)) {
                    holder.redPointView.setVisibility(View.VISIBLE);
                } else {
                    holder.redPointView.setVisibility(View.GONE);
                }
                holder.newTag.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        bindCategory((CategoryViewHolder) h, position);
    }

    @Override
    public int getItemCount() {
            return categories != null ? categories.length : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with createCategoryHolder, where 0 inflates the text layout and 1
        // inflates the icon layout.
        return categories[position].type == 5 ? 0 : 1;
    }

    /**
     * Replaces the whole array and clears the selection. Callers select again afterwards, as
     * ConvenientLayout.setData does through onPageSelected.
     */
    public void setCategories(ConvenientTab[] tabs) {
        categories = tabs;
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    public void setCategory(int pos, ConvenientTab tab) {
        // Ignored when no array is set or when pos is past its end.
        if (categories != null && pos < categories.length) {
            categories[pos] = tab;
            notifyItemChanged(pos);
        }
    }
}
