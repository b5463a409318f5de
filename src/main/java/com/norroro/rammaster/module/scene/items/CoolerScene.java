package com.norroro.rammaster.module.scene.items;

import android.content.Intent;

import com.norroro.rammaster.module.cooler.CpuTempMonitor;
import com.norroro.rammaster.module.scene.SceneType;
import com.norroro.rammaster.utils.TemperatureFormatter;
import com.speedbooster.optimizer.R;

/**
 * The CPU is at or over the threshold temperature (degrees Celsius).
 */
public class CoolerScene extends SceneItem {
    private double temperature;

    @Override
    public SceneType getType() {
        return SceneType.CPU_COOLER;
    }

    @Override
    protected boolean isThresholdMet(int threshold) {
        CpuTempMonitor.getInstance().refresh();
        temperature = CpuTempMonitor.getInstance().getTemperature();
        return temperature >= threshold;
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.rammaster_scene_cooler_title);
    }

    @Override
    protected String getContent() {
        String[] text = TemperatureFormatter.format(context, (int) (temperature * 10));
        return context.getString(R.string.rammaster_scene_cooler_content, text[0] + text[1]);
    }

    @Override
    protected Intent getIntent() {
        return new Intent().setClassName(context.getPackageName(),
                "com.norroro.rammaster.module.cooler.CpuCoolActivity");
    }
}
