/*
 * Holds the views of one language row, looked up once from the inflated layout, and attaches the
 * row's click listeners from InputMethodSubtypeSettingActivity. SubtypeAdapter and the activity's
 * show methods then update these fields on each bind.
 */
package com.baidu.simeji.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.simejikeyboard.R;

class SubtypeViewHolder extends RecyclerView.ViewHolder {
    final InputMethodSubtypeSettingActivity activity;

    TextView titleView;
    /**
     * Also carries the bound item in its tag, and is hidden for single-dictionary rows.
     */
    TextView subtitleView;
    /**
     * Shows the checked, unchecked or download icon; SubtypeAdapter also stores the bound
     * SubtypeItem in its tag.
     */
    ImageView checkboxView;
    TextView downloadHintView;
    ProgressBar downloadProgress;
    LinearLayout downloadStatusLayout;

    public SubtypeViewHolder(InputMethodSubtypeSettingActivity settingActivity, View view) {
        super(view);
        activity = settingActivity;
        titleView = (TextView) view.findViewById(R.id.title);
        subtitleView = (TextView) view.findViewById(R.id.layout);
        checkboxView = (ImageView) view.findViewById(R.id.checkbox);
        downloadHintView = (TextView) view.findViewById(R.id.dict_download_hint);
        downloadProgress = (ProgressBar) view.findViewById(R.id.dict_download_progress);
        downloadStatusLayout = (LinearLayout) view.findViewById(R.id.dict_download_status_layout);
        // A tap on the row goes to subtypeClickListener. The subtitle has its own listener, which
        // makes it clickable, so taps on it go to optionClickListener instead.
        view.setOnClickListener(activity.subtypeClickListener);
        subtitleView.setOnClickListener(activity.optionClickListener);
    }
}
