package com.norroro.rammaster.module.cooler;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.common.process.ProcessInfo;
import com.norroro.rammaster.module.scene.ProcessUtils;
import com.norroro.rammaster.utils.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the background apps that heat the CPU and stops them.
 */
public class CoolProcessCleaner {
    /**
     * Scans on the background looper and hands the apps found to the listener on the main thread.
     */
    public static void loadProcesses(final ProcessScanListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                final List<ProcessInfo> processes = new ArrayList<ProcessInfo>();
                for (String pkg : ProcessUtils.getBackgroundPackages(RamMasterApp.getInstance())) {
                    processes.add(new ProcessInfo(pkg));
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProcessesScanned(processes);
                    }
                });
            }
        });
    }

    /**
     * Stops the apps' background processes.
     */
    public static void cleanProcesses(List<ProcessInfo> processes) {
        ActivityManager manager = (ActivityManager) RamMasterApp.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ProcessInfo info : processes) {
            manager.killBackgroundProcesses(info.packageName);
        }
    }
}
