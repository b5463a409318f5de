/*
 * Applies the choice picked in the language dialog, then refreshes the dialog list and the
 * download status, and closes the dialog.
 */
package com.baidu.simeji.settings;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.input.language.LanguageManager;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    final InputMethodSubtypeSettingActivity activity;
    final String language;
    final String[] choices;

    ChoiceItemClickListener(InputMethodSubtypeSettingActivity activity, String language, String[] choices) {
        this.activity = activity;
        this.language = language;
        this.choices = choices;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StatisticReporter.recordStatisticWithDesc(200311,
                this.language + "-" + this.choices[position]);
        LanguageManager.setChoice(LanguageManager.getLanguage(this.language), this.choices[position]);
        // The choice is stored before the adapter is notified, so the rebuilt rows mark the new
        // selection. The dialog is closed only after the update.
        activity.languageDialogAdapter.notifyDataSetChanged();
        activity.updateDownloadStatus(this.language, this.choices[position]);
        activity.languageDialog.dismiss();
    }
}
