/*
 * Carries out popup show and dismiss requests on the looper it is given; PredictionManager passes
 * the main looper, so decisions made by PredictionTask on a worker thread touch windows only
 * there. MSG_SHOW carries the word to show, and MSG_DISMISS may carry download info.
 */
package com.baidu.simeji.prediction;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.util.ToastManager;
import com.simejikeyboard.R;

class PredictionHandler extends Handler {
    static final int MSG_DISMISS = 0;
    static final int MSG_SHOW = 1;

    final PredictionManager manager;

    public PredictionHandler(PredictionManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DISMISS:
                Object obj = msg.obj;
                // A DownloadInfo payload means a pending download is cancelled and an error toast
                // shown before the popup closes.
                if (obj instanceof NetworkUtils.DownloadInfo) {
                    NetworkUtils.cancelDownload((NetworkUtils.DownloadInfo) obj);
                    ToastManager.getInstance().showToast(R.string.prediction_send_error);
                }

                manager.dismiss(false);
                break;
            case MSG_SHOW:
                String word = (String) msg.obj;
                manager.showPopup(word);
                break;
            default:
                break;
        }
    }
}
