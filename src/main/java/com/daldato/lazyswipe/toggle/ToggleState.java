package com.daldato.lazyswipe.toggle;

import android.content.Context;
import android.content.Intent;

import com.daldato.lazyswipe.DialogController;

/**
 * One system switch behind a tool tile: its state read from the system each time, and toggle to
 * flip it. Switches apps may not set open their system settings page instead.
 */
public abstract class ToggleState {
    protected final Context context;

    protected ToggleState(Context context) {
        this.context = context;
    }

    public abstract boolean isOn();

    public abstract void toggle();

    public abstract Object getTag();

    /**
     * A level for switches with more than two states; 1 or 0 for the others.
     */
    public int getValue() {
        return isOn() ? 1 : 0;
    }

    /**
     * Opens a system settings page over the panel, which closes.
     */
    protected void openSettings(String action) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        DialogController.getInstance().dismiss(true);
    }
}
