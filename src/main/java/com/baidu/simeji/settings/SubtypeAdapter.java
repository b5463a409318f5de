/*
 * RecyclerView adapter for InputMethodSubtypeSettingActivity's language list. Adapter positions
 * interleave two headers with the SubtypeItem list: position 0 is the "your languages" header,
 * position activity.insertIndex is the "more languages" header, and every other position maps to
 * an item by subtracting 1 or 2. getItemViewType, onCreateViewHolder and onBindViewHolder all key
 * on those two positions, so insertIndex must lie between 1 and items.size()+1. Item rows show
 * their download state through the activity's show methods.
 */
package com.baidu.simeji.settings;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.simeji.common.util.DensityUtils;
import com.simejikeyboard.R;

import java.util.List;

class SubtypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed in; getItems returns this same list.
     */
    private List<SubtypeItem> items;

    /**
     * Colors and header titles are resolved once, in the constructor, from activity.appContext.
     */
    private int successColor;
    private int failedColor;
    private String yourLanguagesTitle;
    private String moreLanguagesTitle;

    /**
     * Supplies insertIndex, appContext and the show methods used during binding.
     */
    final InputMethodSubtypeSettingActivity activity;

    public SubtypeAdapter(InputMethodSubtypeSettingActivity settingActivity, List items) {
        activity = settingActivity;
        this.items = items;
        successColor = activity.appContext.getResources().getColor(R.color.setting_dict_download_succ);
        failedColor = activity.appContext.getResources().getColor(R.color.setting_dict_download_failed);

        yourLanguagesTitle = this.activity.appContext.getString(R.string.settings_your_languages);
        moreLanguagesTitle = this.activity.appContext.getString(R.string.settings_more_languages);
    }

    public List<SubtypeItem> getItems() {
        return this.items;
    }

    /**
     * With insertIndex 3, positions 1 and 2 give items 0 and 1, and position 4 gives item 2. It
     * must not be called with a header position.
     */
    public SubtypeItem getItem(int position) {
        // skip the header rows at position 0 and at insertIndex
        if (position < activity.insertIndex) {
            position -= 1;
        } else {
            position -= 2;
        }
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both header types get a bold 16sp TextView built in code, with 16dp left, 30dp top and
        // 14dp bottom padding; any other type throws.
        if (viewType == ItemType.ITEM_TYPE_HEADER_DOWNLOADED.ordinal()
                || viewType == ItemType.ITEM_TYPE_HEADER_SUPPORT.ordinal()) {
            TextView titleView = new TextView(activity.appContext);
            titleView.setTextSize(16);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(DensityUtils.dp2px(activity, 16), DensityUtils.dp2px(activity, 30),
                    0, DensityUtils.dp2px(activity, 14));
            titleView.setTextColor(activity.appContext.getResources()
                    .getColor(R.color.setting_language_header_title));
            return new HeaderViewHolder(activity, titleView);
        } else if (viewType == ItemType.ITEM_TYPE_SUBTYPE.ordinal()) {
            LayoutInflater inflater = LayoutInflater.from(activity.appContext);
            View v = inflater.inflate(R.layout.custom_checkbox_preference_layout, parent, false);
            return new SubtypeViewHolder(activity, v);
        } else {
            throw new IllegalStateException("Unknown view type!");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null)
            return;

        // Header positions are tested first, as in getItemViewType, so the holder here is a
        // HeaderViewHolder.
        if (position == 0 || position == activity.insertIndex) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            String title = position == 0 ? yourLanguagesTitle : moreLanguagesTitle;
            viewHolder.titleView.setText(title);
        } else {
            SubtypeItem item = getItem(position);
            SubtypeViewHolder viewHolder = (SubtypeViewHolder) holder;
            viewHolder.titleView.setText(item.title);
            viewHolder.subtitleView.setText(item.subtitle);

            viewHolder.subtitleView.setVisibility(item.singleDict ? View.GONE : View.VISIBLE);
            // Both views get the bound item in their tag on every bind, because holders are
            // recycled between items.
            viewHolder.subtitleView.setTag(item);
            viewHolder.checkboxView.setTag(item);
            // Status picks the row's look. 0 shows success; 1 and 4 first set enabled to true,
            // then show failure; 2 and 3 show the progress bar; 5 shows the add state. Any other
            // value, such as the -1 a new SubtypeItem starts with, falls to the checks in default.
            switch (item.status) {
                case 0:
                    activity.showDownloadSuccess(viewHolder, successColor);
                    break;
                case 1:
                case 4:
                    item.enabled = true;
                    activity.showDownloadFailed(viewHolder, item.enabled, failedColor);
                    break;
                case 2:
                    // A positive percent is shown as real progress, with the download selector
                    // icon.
                    if (item.percent > 0) {
                        viewHolder.downloadProgress.setVisibility(View.VISIBLE);
                        viewHolder.downloadProgress.setProgress(item.percent);
                        viewHolder.checkboxView.setImageResource(R.drawable.setting_dict_download_selector);
                        viewHolder.downloadStatusLayout.setVisibility(View.GONE);
                    } else {
                        // With no percent yet, a fixed progress value is shown and the status
                        // layout is hidden.
                        viewHolder.downloadProgress.setVisibility(View.VISIBLE);
                        viewHolder.downloadProgress.setProgress(30);
                        viewHolder.downloadStatusLayout.setVisibility(View.GONE);
                    }
                    break;
                // Shows the same fixed progress as case 2 with no percent, but leaves the status
                // layout's visibility unchanged.
                case 3:
                    viewHolder.downloadProgress.setVisibility(View.VISIBLE);
                    viewHolder.checkboxView.setImageResource(R.drawable.setting_dict_download_selector);
                    viewHolder.downloadProgress.setProgress(30);
                    break;
                case 5:
                    activity.showAddState(viewHolder);
                    break;
                default:
                    // Checked in order: an enabled item with either dictionary present shows
                    // success; an enabled item with only an MD5 recorded shows failure; anything
                    // else gets a plain checked or unchecked box, with progress and status hidden.
                    if (item.enabled && (item.googleDicExists || item.sysDicExists)) {
                        activity.showDownloadSuccess(viewHolder, successColor);
                    } else if (item.enabled && (item.googleDicMd5 != null || item.sysDicMd5 != null)) {
                        activity.showDownloadFailed(viewHolder, item.enabled, failedColor);
                    } else {
                        viewHolder.checkboxView.setImageResource(item.enabled ?
                                R.drawable.subtype_checkbox_checked : R.drawable.subtype_checkbox_unchecked);
                        viewHolder.downloadProgress.setVisibility(View.GONE);
                        viewHolder.downloadStatusLayout.setVisibility(View.GONE);
                    }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the headers; a null list gives an empty adapter.
        return items != null ? items.size() + 2 : 0;
    }

    /**
     * Returns the index in items, not the adapter position, since no header offset is added.
     * Returns -1 when no locale matches lang or items is null.
     */
    public int findPosition(String lang) {
        if (items != null) {
            for (int i = 0; i < items.size(); ++i) {
                if (TextUtils.equals(lang, items.get(i).locale))
                    return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ItemType.ITEM_TYPE_HEADER_DOWNLOADED.ordinal();
        } else if (position == activity.insertIndex) {
            return ItemType.ITEM_TYPE_HEADER_SUPPORT.ordinal();
        } else {
            return ItemType.ITEM_TYPE_SUBTYPE.ordinal();
        }
    }
}
