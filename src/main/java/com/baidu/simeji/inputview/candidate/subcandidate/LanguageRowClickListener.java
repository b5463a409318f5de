/*
 * Starts a dictionary download when a language's subtitle is tapped. LanguageViewHolder attaches
 * it there, and the tag set during binding supplies the item.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.settings.SubtypeItem;

class LanguageRowClickListener implements View.OnClickListener {
    final CandidateMushroomLanguageView owner;

    LanguageRowClickListener(CandidateMushroomLanguageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SubtypeItem item = (SubtypeItem) v.getTag();
        // Items whose dictionary already exists do nothing here; their subtitle is also hidden
        // during binding.
        if (!item.googleDicExists) {
            StatisticReporter.recordStatisticWithDesc(200310,
                    item.languageCode + "-" + item.subtitle);

            owner.startDownload(item.languageCode,
                    item.subtitle,
                    LanguageManager.createDownloadCallback(
                            LanguageManager.getLanguage(item.languageCode)));
        }
    }
}
