/*
 * Handler tied to one ToastManager: a message whose what is 1 cancels that manager's current
 * toast, and any other code is ignored.
 */
package com.baidu.simeji.util;

import android.os.Handler;
import android.os.Message;

class ToastHandler extends Handler {
    final ToastManager manager;

    ToastHandler(ToastManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                manager.cancelToast();
                break;
        }
    }
}
