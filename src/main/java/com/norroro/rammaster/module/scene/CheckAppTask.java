/*
 * Runs on SceneNotifier's handler for a package that has just left the foreground. It builds an
 * AppScene for that package. If the hour after first launch has passed and the scene wants
 * showing, it hands the scene to ShowRecordTask on BackgroundExecutor.
 */
package com.norroro.rammaster.module.scene;

import com.norroro.rammaster.utils.BackgroundExecutor;
import com.norroro.rammaster.module.scene.items.AppScene;
import com.norroro.rammaster.module.scene.items.SceneItem;

class CheckAppTask implements Runnable {
    final ResidentAlertReceiver owner;
    final String packageName;

    CheckAppTask(ResidentAlertReceiver r, String pkg) {
        owner = r;
        packageName = pkg;
    }

    @Override
    public void run() {
        SceneItem scene = new AppScene(packageName);
        if (SceneNotifier.isCooldownOver() && scene.shouldShow()) {
            BackgroundExecutor.post(new ShowRecordTask(this, scene));
        }
    }
}
