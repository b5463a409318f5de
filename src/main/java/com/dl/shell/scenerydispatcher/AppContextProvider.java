package com.dl.shell.scenerydispatcher;

import android.content.Context;

import com.baidu.simeji.IMEManager;

/**
 * The application context the scene dialogs load images with.
 */
public class AppContextProvider {
    public static Context getContext() {
        return IMEManager.app;
    }
}
