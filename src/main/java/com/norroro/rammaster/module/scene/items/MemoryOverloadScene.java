package com.norroro.rammaster.module.scene.items;

import android.content.Intent;

import com.norroro.rammaster.module.acclerate.AccelerateActivity;
import com.norroro.rammaster.module.scene.SceneType;
import com.speedbooster.optimizer.R;

/**
 * The device's memory use is at or over the threshold percent.
 */
public class MemoryOverloadScene extends SceneItem {
    private final int percent;

    public MemoryOverloadScene(int percent) {
        this.percent = percent;
    }

    @Override
    public SceneType getType() {
        return SceneType.TOTAL_MEM_OVERLOAD;
    }

    @Override
    protected boolean isThresholdMet(int threshold) {
        return percent >= threshold;
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.rammaster_scene_memory_title, percent);
    }

    @Override
    protected String getContent() {
        return context.getString(R.string.rammaster_scene_memory_content);
    }

    @Override
    protected Intent getIntent() {
        return new Intent(context, AccelerateActivity.class).putExtra("from", getType().key);
    }
}
