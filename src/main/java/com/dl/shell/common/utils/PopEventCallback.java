package com.dl.shell.common.utils;

/**
 * Hears a pop's life from its PopLoader: started, and closed by the system (home key, screen off).
 */
public interface PopEventCallback {
    void onStart();

    void onClose();
}
