/*
 * Receives dictionary download events and mirrors them into the matching SubtypeItem's status and
 * percent, then redraws that row. The codes are 0 for done, 3 for pending, 1 for canceled, 2 for
 * downloading and 4 for failed. Rows are found by the download's locale. Locales not in the list
 * are ignored.
 */
package com.baidu.simeji.settings;

import com.baidu.simeji.common.network.NetworkUtils.DownloadCallbackImpl;
import com.baidu.simeji.common.network.NetworkUtils.DownloadInfo;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.dictionary.download.DictionaryManager2;

class DictDownloadCallback extends DownloadCallbackImpl {
    final InputMethodSubtypeSettingActivity activity;

    DictDownloadCallback(InputMethodSubtypeSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(DownloadInfo info) {
        // The dictionary manager is told about completion before the row shows status 0.
        DictionaryManager2.onDownloadFinished(info);
        if (activity.subtypeAdapter != null) {
            int index = activity.subtypeAdapter.findPosition(info.local);
            // findPosition returns -1 when no list item has this locale, and then nothing is
            // updated.
            if (index != -1) {
                SubtypeItem item = (SubtypeItem) activity.subtypeAdapter.getItems().get(index);
                item.status = 0;
                // Converts the item index to an adapter position by skipping headers. There is one
                // header above items before insertIndex and two from it on. For example, with
                // insertIndex 3, index 1 maps to 2 and index 3 maps to 5.
                activity.subtypeAdapter.notifyItemChanged(index >= activity.insertIndex ? index + 2 : index + 1);
                StatisticReporter.recordStatisticWithDesc(210019, item.dictName);
            }
        }
    }

    @Override
    public void onPending(DownloadInfo info) {
        super.onPending(info);
        if (activity.subtypeAdapter != null) {
            int index = activity.subtypeAdapter.findPosition(info.local);
            if (index != -1) {
                SubtypeItem item = (SubtypeItem) activity.subtypeAdapter.getItems().get(index);
                item.status = 3;
                activity.subtypeAdapter.notifyItemChanged(index >= activity.insertIndex ? index + 2 : index + 1);
            }
        }
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        super.onCanceled(info);
        int index = activity.subtypeAdapter.findPosition(info.local);
        if (index != -1) {
            SubtypeItem item = (SubtypeItem) activity.subtypeAdapter.getItems().get(index);
            StatisticReporter.recordStatisticWithDesc(210020, item.dictName);
            item.status = 1;
            activity.subtypeAdapter.notifyItemChanged(index >= activity.insertIndex ? index + 2 : index + 1);
        }
    }

    @Override
    public void onDownloading(DownloadInfo info, double persent) {
        super.onDownloading(info, persent);
        int index = activity.subtypeAdapter.findPosition(info.local);
        if (index != -1) {
            SubtypeItem item = (SubtypeItem) activity.subtypeAdapter.getItems().get(index);
            item.status = 2;
            // Maps download progress onto 30 to 100, matching the 30 set when a download starts.
            // For example, 0 gives 30, 50 gives 65 and 100 gives 100.
            item.percent = (int) (30D + 70D * (persent / 100D));
            activity.subtypeAdapter.notifyItemChanged(index >= activity.insertIndex ? index + 2 : index + 1);
        }
    }

    @Override
    public void onFailed(DownloadInfo info) {
        super.onFailed(info);
        int index = activity.subtypeAdapter.findPosition(info.local);
        if (index != -1) {
            SubtypeItem item = (SubtypeItem) activity.subtypeAdapter.getItems().get(index);
            // Status 4 is the same code the click listener sets when no network is available.
            item.status = 4;
            StatisticReporter.recordStatisticWithDesc(210021, item.dictName);
            activity.subtypeAdapter.notifyItemChanged(index >= activity.insertIndex ? index + 2 : index + 1);
        }
    }
}
