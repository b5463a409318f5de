/*
 * Lazily created singleton that keeps a single Toast object. The toast is built on the first
 * request; later requests only swap its text and duration before showing it again. cancelToast
 * hides that shared toast, and the ToastHandler created here calls it on message 1.
 */
package com.baidu.simeji.util;

import android.os.Handler;
import android.widget.Toast;

import com.baidu.simeji.IMEManager;

/**
 * Reuses a single toast instance so repeated requests replace the shown text.
 */
public class ToastManager {

    private static ToastManager instance;
    private Toast toast;

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        if (null == instance) {
            instance = new ToastManager();
        }
        return instance;
    }

    private Handler handler = new ToastHandler(this);

    public void showToast(String text) {
        if (null == toast) {
            // The first call fixes the context and the object. Later calls reuse that object, so a
            // new message replaces the one on screen instead of queueing another toast.
            toast = Toast.makeText(IMEManager.app, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            // The duration is reset on every reuse, so the toast always shows for the short
            // length.
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        toast.show();
    }

    public void showToast(int resourceId) {
        if (null == toast) {
            toast = Toast.makeText(IMEManager.app, resourceId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resourceId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        toast.show();
    }

    public void cancelToast() {
        if (null != toast) {
            if (null != toast) {
                toast.cancel();
            }
        }
    }
}
