/*
 * Shows the correction preference screen and logs changes to its keys as statistics. It keeps next
 * word prediction disabled whenever the auto correction threshold is set to off. That rule is
 * rechecked on each resume and on each preference change, so the screen matches the stored
 * threshold after returning and right after an edit.
 */
package com.baidu.simeji.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.baidu.simeji.annotation.Keep;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.components.BasePreferenceFragment;
import com.baidu.simeji.widget.ListPreferenceItem;
import com.simejikeyboard.R;

@Keep
public class SettingsCorrectionFragment extends BasePreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private SharedPreferences mSharedPrefs;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        addPreferencesFromResource(R.xml.prefs_correction);
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The listener stays registered from here until onDestroy, including while the screen is
        // paused.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the rule whenever the screen is shown again, since the stored threshold may
        // have changed while it was away.
        ensureConsistencyOfAutoCorrectionSettings();
    }


    @Override
    public void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void resetTitle() {
        super.resetTitle();
        getActivity().setTitle(R.string.settings_screen_correction);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Runs before the switch for every key, not just the threshold, so the rule is applied
        // whichever preference changed.
        ensureConsistencyOfAutoCorrectionSettings();
        switch (key) {
            case "auto_correction_threshold":
                // The threshold is stored as a string mode, and "-1" is logged when it is unset.
                String mode = mSharedPrefs.getString(key, "-1");
                StatisticReporter.recordStatisticWithDesc(200073, mode);
                break;
            case "show_suggestions":
                boolean show_suggestions = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200074, String.valueOf(show_suggestions));
                break;
            case "pref_key_use_personalized_dicts":
                boolean personalized_dicts = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200075, String.valueOf(personalized_dicts));
                break;
            case "pref_key_use_contacts_dict":
                boolean contacts_dict = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200076, String.valueOf(contacts_dict));
                break;
            case "next_word_prediction":
                boolean next_word_prediction = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200077, String.valueOf(next_word_prediction));
                break;
            case "pref_key_block_potentially_offensive":
                boolean block_potentially_offensive = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200078, String.valueOf(block_potentially_offensive));
                break;
        }
    }

    /**
     * The threshold list must exist on this screen, or getSelectedValue is called on null.
     */
    private void ensureConsistencyOfAutoCorrectionSettings() {
        final String autoCorrectionOffValue = getString(R.string.auto_correction_threshold_mode_index_off);
        final ListPreferenceItem autoCorrectionTP = (ListPreferenceItem) findPreference("auto_correction_threshold");
        // Compares text: the list's selected value, turned into a string, is matched against the
        // off value from resources. If they are equal, next_word_prediction is disabled. Any other
        // value enables it.
        setPreferenceEnabled("next_word_prediction", !autoCorrectionTP.getSelectedValue().toString().equals(autoCorrectionOffValue));
    }
}
