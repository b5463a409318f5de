package com.daldato.lazyswipe.toggle;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * Bluetooth on or off, through the default BluetoothAdapter; off on a device without one.
 */
public class BluetoothState extends ToggleState {

    public BluetoothState(Context context) {
        super(context);
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean isOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    @Override
    public void toggle() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter.isEnabled()) {
            adapter.disable();
        } else {
            adapter.enable();
        }
    }

    @Override
    public Object getTag() {
        return "bluetooth";
    }
}
