/*
 * Base for framework preference screens. It inflates its own layout for the fragment view, calls
 * an overridable resetTitle hook once the host activity exists, and offers a helper that enables
 * or disables a preference by key on this fragment's screen.
 */
package com.baidu.simeji.components;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.simeji.IMEManager;
import com.simejikeyboard.R;

public abstract class BasePreferenceFragment extends PreferenceFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_preferences, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resetTitle();
    }

    /**
     * A no-op by default; subclasses override it to set their title. It runs from
     * onActivityCreated, so it also runs again when the fragment is re-created.
     */
    public void resetTitle() {
    }

    protected final void setPreferenceEnabled(final String preference, final boolean enabled) {
        setPreferenceEnabled(preference, enabled, getPreferenceScreen());
    }

    /**
     * A key that is not on the screen is silently ignored. The method is static, so it works on
     * any PreferenceScreen passed in.
     */
    static void setPreferenceEnabled(String preference, final boolean toEnabled, final PreferenceScreen screen) {
        final Preference p = screen.findPreference(preference);
        if (p != null) {
            p.setEnabled(toEnabled);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMEManager.watch(this);
    }

}
