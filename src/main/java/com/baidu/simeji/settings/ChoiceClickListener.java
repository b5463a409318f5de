/*
 * Opens the choice dialog for a language row when it is tapped, using the SubtypeItem stored in
 * the row's tag.
 */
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
        SubtypeItem item = (SubtypeItem) v.getTag();
        // Rows with a single dictionary ignore the tap. Others record the locale and subtitle,
        // then list the language's choices.
        if (!item.singleDict) {
            StatisticReporter.recordStatisticWithDesc(200310, item.locale + "-" + item.subtitle);
            this.activity.showLanguageDialog(item.locale, item.subtitle, LanguageManager.getChoices(LanguageManager.getLanguage(item.locale)));
        }
    }
}
