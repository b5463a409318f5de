// Stand-in for the DU process-ad SDK, not the real SDK: it serves no ads and only keeps its state.
package com.duapps.procad;

/**
 * Preloads process ads for a page and pauses them when the page stops. The stand-in loads
 * nothing and keeps what was asked last.
 */
public class ProcAdManager {
    private static ProcAdManager instance;
    private boolean preloaded;
    private boolean paused;

    public static synchronized ProcAdManager getInstance() {
        if (instance == null) {
            instance = new ProcAdManager();
        }
        return instance;
    }

    public void preload() {
        preloaded = true;
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}
