/*
 * Applies the choice picked in a dialog for one language. It records the language and choice,
 * stores the choice, redraws the dialog list, updates the row's label and closes the dialog.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.input.language.LanguageManager;

class LanguageDialogItemClickListener implements AdapterView.OnItemClickListener {
    final String languageCode;

    final String[] items;

    final CandidateMushroomLanguageView owner;

    LanguageDialogItemClickListener(CandidateMushroomLanguageView owner, String languageCode, String[] items) {
        this.owner = owner;
        this.languageCode = languageCode;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The description joins code and choice with a dash; for example, "en" and a choice
        // "qwerty" give "en-qwerty".
        StatisticReporter.recordStatisticWithDesc(200311,
                languageCode + "-" + items[position]);

        LanguageManager.setChoice(LanguageManager.getLanguage(languageCode), items[position]);
        owner.dialogAdapter.notifyDataSetChanged();
        owner.updateItemLabel(languageCode, items[position]);
        owner.dialog.dismiss();


    }
}
