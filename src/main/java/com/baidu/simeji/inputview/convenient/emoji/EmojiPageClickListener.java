/*
 * Handles a tap on an emoji grid cell. A view whose tag is a String shows the page's tips, records
 * a statistic, and passes the emoji, the view and the page title to EmojiClickHandler.clickEmoji.
 * Views with any other tag are ignored.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;

class EmojiPageClickListener implements View.OnClickListener {

    final EmojiPage page;

    EmojiPageClickListener(EmojiPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof String) {
            page.style.showTips(v.getContext(), page.titleLayout);
            StatisticReporter.recordStatistic(100273);
            EmojiClickHandler.clickEmoji(page.getKeyboard(), (String) tag, v, page.title);
        }
    }

}
