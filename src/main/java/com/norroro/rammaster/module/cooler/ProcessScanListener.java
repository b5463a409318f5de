package com.norroro.rammaster.module.cooler;

import com.norroro.rammaster.common.process.ProcessInfo;

import java.util.List;

/**
 * Told on the main thread of the apps a scan found.
 */
public interface ProcessScanListener {
    void onProcessesScanned(List<ProcessInfo> processInfoList);
}
