/*
 * Shows the gesture preference screen and logs each change to its four gesture keys as a
 * statistic, with the new boolean as text. The listener is registered once in onCreate and removed
 * in onDestroy, so changes are logged for the fragment's whole life, not only while it is visible.
 */
package com.baidu.simeji.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.baidu.simeji.annotation.Keep;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.components.BasePreferenceFragment;
import com.simejikeyboard.R;

@Keep
public class SettingsGustureFragment extends BasePreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private SharedPreferences mSharedPrefs;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        addPreferencesFromResource(R.xml.prefs_gesture);
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // This listener is registered on the preference manager's shared preferences, while values
        // are read from the default shared preferences fetched just above.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }


    @Override
    public void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        // Unregistered before super.onDestroy so that no callback reaches the fragment after it is
        // destroyed.
        super.onDestroy();
    }

    @Override
    public void resetTitle() {
        super.resetTitle();
        getActivity().setTitle(R.string.settings_screen_gesture);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Keys not listed are ignored. These four ids match the gesture cases of the advanced
        // screen, so the same values are logged under the same ids there.
        switch (key) {
            case "gesture_input":
                // Logs false when the key has no stored value.
                boolean gi = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200084, String.valueOf(gi));
                break;
            case "pref_gesture_floating_preview_text":
                boolean fpt = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200085, String.valueOf(fpt));
                break;
            case "pref_gesture_preview_trail":
                boolean pt = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200086, String.valueOf(pt));
                break;
            case "pref_gesture_space_aware":
                boolean gsa = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200087, String.valueOf(gsa));
                break;
        }
    }
}
