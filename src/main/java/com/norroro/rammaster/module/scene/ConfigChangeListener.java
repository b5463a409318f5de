/*
 * Forwards each remote config change to SceneConfigLoader.applyConfig, which stores non-empty
 * values for keys that map to a scene type.
 */
package com.norroro.rammaster.module.scene;

import com.daldato.c.c.ConfigListener;

final class ConfigChangeListener implements ConfigListener {
    ConfigChangeListener() {
    }

    @Override
    public void onConfigChanged(String key, String value) {
        SceneConfigLoader.applyConfig(key, value);
    }
}
