/*
 * Holds one raw resource ID: 2131165184, which is 0x7F070000.
 */
package com.duapps.scene;

public final class R$raw {
    public static final int gtm_analytics = 2131165184;

    public R$raw() {
    }
}
