package com.baidu.simeji.adapter.ad;

import com.baidu.simeji.adhost.AdMessageHost;

/**
 * Holds the host that ad code reports to; registered once when the app attaches its context.
 */
public class AdAdapter {
    private static volatile AdMessageHost sHostProxy;

    public static void registAdHostProxy(AdMessageHost host) {
        sHostProxy = host;
    }
}
