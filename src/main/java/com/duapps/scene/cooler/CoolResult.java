package com.duapps.scene.cooler;

import com.duapps.scene.apps.AppProcessInfo;

import java.util.List;

/**
 * 一次扫描的结果：CPU 温度（摄氏度）和正在运行的应用。
 */
public class CoolResult {
    private final double temp;
    private final List<AppProcessInfo> apps;

    public CoolResult(double temp, List<AppProcessInfo> apps) {
        this.temp = temp;
        this.apps = apps;
    }

    public double getTemp() {
        return temp;
    }

    public List<AppProcessInfo> getApps() {
        return apps;
    }
}
