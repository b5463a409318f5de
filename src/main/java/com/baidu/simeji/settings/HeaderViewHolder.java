/*
 * View holder for a section header row. The whole item view is cast to the title TextView, so the
 * header layout must be a TextView.
 */
package com.baidu.simeji.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    final InputMethodSubtypeSettingActivity activity;
    TextView titleView;

    public HeaderViewHolder(InputMethodSubtypeSettingActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.titleView = (TextView) itemView;
    }
}
