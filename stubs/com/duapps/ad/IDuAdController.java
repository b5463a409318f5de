// Stand-in for the DU ad SDK, not the real SDK.
package com.duapps.ad;

/**
 * What a controller of native ads offers its host.
 */
public interface IDuAdController {
    void fill();

    void load();

    void setPriority(String[] channelPriority);

    void destroy();

    void clearCache();
}
