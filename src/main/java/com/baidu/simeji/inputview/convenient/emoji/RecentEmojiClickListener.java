/*
 * Handles taps on cells of the recent-emoji grid: only views tagged with a String emoji count, and
 * such a tap is recorded as statistic 100273, sent to EmojiClickHandler with the owning panel's
 * keyboard and title, and followed by tips under the panel's header.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;

class RecentEmojiClickListener implements View.OnClickListener {

    final RecentEmojiPanel owner;

    RecentEmojiClickListener(RecentEmojiPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Object item = v.getTag();
        if (item instanceof String) {
            StatisticReporter.recordStatistic(100273);
            EmojiClickHandler.clickEmoji(owner.getKeyboard(), (String) item, v, owner.titleText);
            owner.style.showTips(v.getContext(), owner.headerLayout);
        }
    }
}
