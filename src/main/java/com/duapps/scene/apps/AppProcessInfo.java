package com.duapps.scene.apps;

import android.graphics.drawable.Drawable;

/**
 * 一个正在运行的应用：包名、进程和图标。
 */
public class AppProcessInfo {
    public String pkgName;
    public String name;
    public int uid;
    public int pid;
    public Drawable icon;
}
