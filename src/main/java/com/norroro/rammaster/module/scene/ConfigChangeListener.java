package com.norroro.rammaster.module.scene;

import com.daldato.c.c.e_2;

/**
 * Forwards each key and value to SceneConfigLoader.applyConfig, which drops empty values.
 */
final class ConfigChangeListener implements e_2 {
    ConfigChangeListener() {
    }

    @Override
    public void a(String key, String value) {
        SceneConfigLoader.applyConfig(key, value);
    }
}
