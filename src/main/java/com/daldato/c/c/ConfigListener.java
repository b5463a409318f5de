package com.daldato.c.c;

/**
 * Told when a remote config value it listens to arrives or changes.
 */
public interface ConfigListener {
    void onConfigChanged(String key, String value);
}
