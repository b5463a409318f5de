package com.norroro.rammaster.module.scene;

import android.text.TextUtils;

import com.daldato.c.c.c_2;

/**
 * Reads every scene's config key through c_2.b on a background thread. Empty results are ignored
 * by applyConfig.
 */
final class ConfigLoadTask implements Runnable {
    ConfigLoadTask() {
    }

    @Override
    public void run() {
        SceneType[] types = SceneType.values();
        for (SceneType type : types) {
            String key = type.getConfigKey();
            if (!TextUtils.isEmpty(key)) {
                String value = c_2.b(key);
                SceneConfigLoader.applyConfig(key, value);
            }
        }
    }
}
