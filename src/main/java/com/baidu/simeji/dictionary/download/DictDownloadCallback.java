/*
 * Default dictionary download callback: on success it passes the download info to
 * DictionaryManager2.onDownloadFinished, which broadcasts and records the md5. On failure it
 * returns early unless the info carries DictDownloadData.
 */
package com.baidu.simeji.dictionary.download;

import com.baidu.simeji.common.network.NetworkUtils;

final class DictDownloadCallback extends NetworkUtils.DownloadCallbackImpl {
    @Override
    public void onSuccess(NetworkUtils.DownloadInfo info) {
        DictionaryManager2.onDownloadFinished(info);
    }

    @Override
    public void onFailed(NetworkUtils.DownloadInfo info) {
        if (info == null || info.data == null || !(info.data instanceof DictDownloadData)) {
            return;
        }
        final DictDownloadData data = (DictDownloadData) info.data;
        DictionaryManager2.getLangPrefix(data.lang);
    }
}
