/*
 * Posted by CheckAppTask. It stores the package as SceneNotifier's tag, then shows the app scene
 * as notification 102401, so a later cancelNotification with that package removes it.
 */
package com.norroro.rammaster.module.scene;

import com.norroro.rammaster.module.scene.items.SceneItem;

class ShowRecordTask implements Runnable {
    final CheckAppTask parent;
    final SceneItem item;

    ShowRecordTask(CheckAppTask p, SceneItem s) {
        parent = p;
        item = s;
    }

    @Override
    public void run() {
        SceneNotifier.getInstance().setLastTag(parent.packageName);
        SceneNotifier.getInstance().notifyWithId(item, 102401);
    }
}
