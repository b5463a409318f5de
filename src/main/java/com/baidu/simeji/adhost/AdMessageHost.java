package com.baidu.simeji.adhost;

/**
 * The host side that the ad adapter talks back to. No ad network is bundled, so it carries no
 * messages yet.
 */
public class AdMessageHost {
}
