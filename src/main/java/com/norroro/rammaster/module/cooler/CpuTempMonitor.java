package com.norroro.rammaster.module.cooler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.utils.DeviceStats;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device temperature (from the battery sensor, which follows the CPU's) and the device
 * figures in DeviceStats.
 */
public class CpuTempMonitor {
    private static final long GB = 1024L * 1024L * 1024L;
    private static CpuTempMonitor instance;
    private volatile double temperature;
    private volatile boolean measured;

    public static synchronized CpuTempMonitor getInstance() {
        if (instance == null) {
            instance = new CpuTempMonitor();
        }
        return instance;
    }

    /**
     * @return the last measured temperature in degrees Celsius; measures first if none was
     */
    public double getTemperature() {
        if (!measured) {
            refresh();
        }
        return temperature;
    }

    /**
     * Measures the temperature, the device level and the CPU load again.
     */
    public void refresh() {
        Context context = RamMasterApp.getInstance();
        Intent battery = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // tenths of a degree
            temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0;
        }
        measured = true;

        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memory);
        DeviceStats.deviceLevel = (int) Math.min(3L, memory.totalMem / GB);
        DeviceStats.cpuLoad = readCpuLoad();
    }

    /**
     * The one-minute load average as a percent of all cores; 0 when it cannot be read.
     */
    private static int readCpuLoad() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/loadavg"));
            String line = reader.readLine();
            float load = Float.parseFloat(line.split(" ")[0]);
            return (int) (load * 100 / Runtime.getRuntime().availableProcessors());
        } catch (IOException | RuntimeException e) {
            return 0;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
