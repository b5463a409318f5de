package com.daldato.lazyswipe.toggle;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi on or off, through WifiManager.
 */
public class WifiState extends ToggleState {
    private final WifiManager wifiManager;

    public WifiState(Context context) {
        super(context);
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public boolean isOn() {
        return wifiManager.isWifiEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void toggle() {
        wifiManager.setWifiEnabled(!isOn());
    }

    @Override
    public Object getTag() {
        return "wifi";
    }
}
