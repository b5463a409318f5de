/*
 * Keeps each scene's config string in ScenePrefs in step with the remote config. loadAll registers
 * one shared listener for each non-empty scene config key, then reads the current values on a
 * background thread. applyConfig stores a value only when it is non-empty and its key maps to a
 * SceneType.
 */
package com.norroro.rammaster.module.scene;

import android.text.TextUtils;

import com.daldato.c.c.RemoteConfig;
import com.norroro.rammaster.utils.BackgroundExecutor;

public class SceneConfigLoader {
    public static void loadAll() {
        ConfigChangeListener listener = new ConfigChangeListener();
        SceneType[] types = SceneType.values();
        for (SceneType type : types) {
            String key = type.getConfigKey();
            if (!TextUtils.isEmpty(key)) {
                RemoteConfig.addListener(key, listener);
            }
        }
        BackgroundExecutor.execute(new ConfigLoadTask());
    }

    static void applyConfig(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            SceneType type = SceneType.fromConfigKey(key);
            if (type != null) {
                ScenePrefs.setSingleSceneConfig(type, value);
            }
        }
    }
}
