package com.duapps.scene;

/**
 * 场景化类型：key 写进通知的 extra，title 是结果页的标题。
 */
public enum SceneType {
    BATTERY_LOW("battery_low", "Low battery", SceneVariant.A),
    BATTERY_SHARPDEC("battery_sharpdec", "Battery draining fast", SceneVariant.A),
    BG_CPU_OVERLOAD("bg_cpu_overload", "High CPU usage", SceneVariant.A),
    BG_MEM_OVERLOAD("bg_mem_overload", "High memory usage", SceneVariant.A),
    CPU_COOLER("cpu_cooler", "CPU cooler", SceneVariant.A),
    NET_FREQUEN("net_frequen", "Data used with screen off", SceneVariant.A);

    public final String key;
    public final String title;
    public final SceneVariant variant;

    SceneType(String key, String title, SceneVariant variant) {
        this.key = key;
        this.title = title;
        this.variant = variant;
    }

    /**
     * Accepts both the key (as the notification stores it) and the enum name (as the result
     * extras store it). Returns null for anything else.
     */
    public static SceneType fromName(String name) {
        for (SceneType type : values()) {
            if (type.key.equals(name) || type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
