package com.baidu.simeji.settings;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.input.language.LanguageManager;

class ChoiceClickListener implements View.OnClickListener {
    final InputMethodSubtypeSettingActivity activity;

    ChoiceClickListener(InputMethodSubtypeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a SubtypeItem. Items with a fixed choice ignore clicks; otherwise the
        // choice dialog opens with the current choice.
        SubtypeItem item = (SubtypeItem) v.getTag();
        if (!item.choiceFixed) {
            StatisticReporter.onEvent(200310, item.locale + "-" + item.choice);
            this.activity.showDictChoices(item.locale, item.choice, LanguageManager.getChoices(LanguageManager.getLanguage(item.locale)));
        }
    }
}
