package com.dl.shell.grid;

import android.content.Context;

import com.baidu.simeji.IMEManager;

/**
 * The grid's placement id and the app context the grid code runs in.
 */
public class GridConfig {
    /** The sid of the grid shown on the splash. */
    private static final int SID = 10201;

    public static int getSid() {
        return SID;
    }

    public static Context getContext() {
        return IMEManager.app;
    }
}
