package com.norroro.rammaster.module.scene;

/**
 * The resident alerts: CPU heat, total memory, and an app left in memory after leaving the
 * foreground.
 */
public enum SceneType {
    CPU_COOLER("cpucooler"),
    TOTAL_MEM_OVERLOAD("totalmemoverload"),
    SINGLE_MEM_OVERLOAD("singlememoverload");

    /** The name stored in preferences and sent with statistics. */
    public final String key;

    SceneType(String key) {
        this.key = key;
    }

    /**
     * The remote config key of this scene's settings.
     */
    public String getConfigKey() {
        return "scene_" + key;
    }

    /**
     * @return the scene of the config key, or null
     */
    public static SceneType fromConfigKey(String configKey) {
        for (SceneType type : values()) {
            if (type.getConfigKey().equals(configKey)) {
                return type;
            }
        }
        return null;
    }
}
