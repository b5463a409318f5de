package com.daldato.lazyswipe.toggle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Mobile data; apps may not set it, so toggle opens the data settings page.
 */
public class MobileDataState extends ToggleState {

    public MobileDataState(Context context) {
        super(context);
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean isOn() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.isDataEnabled();
    }

    @Override
    public void toggle() {
        openSettings(Settings.ACTION_DATA_ROAMING_SETTINGS);
    }

    @Override
    public Object getTag() {
        return "mobile_data";
    }
}
