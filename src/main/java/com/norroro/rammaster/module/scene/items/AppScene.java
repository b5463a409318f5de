package com.norroro.rammaster.module.scene.items;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.norroro.rammaster.module.acclerate.AccelerateActivity;
import com.norroro.rammaster.module.scene.ProcessUtils;
import com.norroro.rammaster.module.scene.SceneType;
import com.speedbooster.optimizer.R;

/**
 * An app has left the foreground but still runs while the device's memory use is at or over the
 * threshold percent.
 */
public class AppScene extends SceneItem {
    private final String packageName;

    public AppScene(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public SceneType getType() {
        return SceneType.SINGLE_MEM_OVERLOAD;
    }

    @Override
    protected boolean isThresholdMet(int threshold) {
        return ProcessUtils.isRunning(context, packageName)
                && ProcessUtils.getMemoryUsagePercent() >= threshold;
    }

    @Override
    protected String getTitle() {
        CharSequence name = packageName;
        PackageManager manager = context.getPackageManager();
        try {
            name = manager.getApplicationLabel(manager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return context.getString(R.string.rammaster_scene_app_title, name);
    }

    @Override
    protected String getContent() {
        return context.getString(R.string.rammaster_scene_app_content);
    }

    @Override
    protected Intent getIntent() {
        return new Intent(context, AccelerateActivity.class).putExtra("from", getType().key)
                .putExtra("pkg", packageName);
    }
}
