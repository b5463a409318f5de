package com.daldato.lazyswipe.toggle;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * GPS location; apps may not set it, so toggle opens the location settings page.
 */
public class GpsState extends ToggleState {

    public GpsState(Context context) {
        super(context);
    }

    @Override
    public boolean isOn() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void toggle() {
        openSettings(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    @Override
    public Object getTag() {
        return "gps";
    }
}
