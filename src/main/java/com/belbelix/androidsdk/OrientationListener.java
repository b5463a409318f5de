package com.belbelix.androidsdk;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import java.lang.ref.SoftReference;

/**
 * It decides when an orientation update happened and triggers {@link #onOrientationUpdated(int)}.
 */
public abstract class OrientationListener extends OrientationEventListener {

    int lastKnownOrientation = 0;
    /**
     * A soft reference lets the Context be reclaimed. Once it is cleared, getOrientation falls
     * back to ORIENTATION_UNDEFINED.
     */
    SoftReference<Context> refContext;

    /**
     * Instantiates AND enables {@link OrientationListener}
     *
     * @param _context will probably be an Activity, but not mandatory
     */
    public OrientationListener(Context _context) {

        super(_context);

        refContext = new SoftReference<>(_context);
        // The baseline is read before enable(), so the first sensor event calls back only if the
        // orientation really differs.
        lastKnownOrientation = getOrientation();

        enable();
    }

    @Override
    public void onOrientationChanged(int i) {
        // The sensor angle is ignored. Only a change in the configuration orientation triggers
        // onOrientationUpdated, not every degree of rotation.
        int newconf = getOrientation();

        if (lastKnownOrientation == newconf)
            return;

        lastKnownOrientation = newconf;
        onOrientationUpdated(lastKnownOrientation);
    }

    private int getOrientation() {
        int orientation;
        try {
            orientation = refContext.get().getResources().getConfiguration().orientation;
        } catch (Exception e) {
            orientation = Configuration.ORIENTATION_UNDEFINED;
        }

        return orientation;
    }

    /**
     * Called with the new configuration orientation; this should update the views accordingly
     */
    abstract void onOrientationUpdated(int orientation);
}
