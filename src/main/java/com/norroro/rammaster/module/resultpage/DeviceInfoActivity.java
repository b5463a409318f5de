package com.norroro.rammaster.module.resultpage;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import com.norroro.rammaster.base.BaseActivity;
import com.norroro.rammaster.module.cooler.CpuTempMonitor;
import com.norroro.rammaster.utils.TemperatureFormatter;

/**
 * The device's model, system, memory and temperature.
 */
public class DeviceInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memory);
        String[] temperature = TemperatureFormatter.format(this,
                (int) (CpuTempMonitor.getInstance().getTemperature() * 10));
        TextView info = new TextView(this);
        info.setPadding(32, 32, 32, 32);
        info.setText(Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid " + Build.VERSION.RELEASE
                + "\nRAM " + Formatter.formatFileSize(this, memory.availMem) + " / "
                + Formatter.formatFileSize(this, memory.totalMem)
                + "\nCPU " + temperature[0] + temperature[1]);
        setContentView(info);
    }
}
