package com.norroro.rammaster.module.scene;

import android.text.TextUtils;

import com.daldato.c.c.RemoteConfig;

/**
 * Reads every scene's config key through RemoteConfig.getString on a background thread. Empty
 * results are ignored by applyConfig.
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
                String value = RemoteConfig.getString(key);
                SceneConfigLoader.applyConfig(key, value);
            }
        }
    }
}
