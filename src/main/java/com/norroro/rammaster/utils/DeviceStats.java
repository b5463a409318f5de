package com.norroro.rammaster.utils;

/**
 * What the device was last measured at (see CpuTempMonitor.refresh).
 */
public class DeviceStats {
    /** 0 to 3, from the device's total memory (under 1, 2, 3 GB, or more). */
    public static int deviceLevel;
    /** CPU load in percent of all cores, from the one-minute load average. */
    public static int cpuLoad;
}
