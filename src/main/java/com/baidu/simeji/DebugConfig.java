package com.baidu.simeji;

/**
 * The one debug switch. IMEManager.init sets it from InitConfig.debug before anything logs.
 */
public class DebugConfig {
    public static boolean DEBUG = false;
}
