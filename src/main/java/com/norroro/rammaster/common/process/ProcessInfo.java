package com.norroro.rammaster.common.process;

/**
 * A running app found by a process scan.
 */
public class ProcessInfo {
    public final String packageName;

    public ProcessInfo(String packageName) {
        this.packageName = packageName;
    }
}
