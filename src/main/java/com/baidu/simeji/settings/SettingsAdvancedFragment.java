/*
 * Shows the advanced keyboard preference screen and logs each change to the keys its switch lists
 * as a statistic, sending the new value as text. onCreate inflates the screen, removes gesture and
 * session log entries based on the UI language, and registers a shared preference listener, which
 * onDestroy removes. isForeground is set in onResume and cleared in onStop. It decides whether a
 * vibrate or sound change is logged or only copied onto this screen's checkbox.
 */
package com.baidu.simeji.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.android.inputmethod.latin.utils.LocaleUtils;
import com.baidu.simeji.annotation.Keep;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.components.BasePreferenceFragment;
import com.baidu.simeji.widget.CheckBoxPreferenceItem;
import com.simejikeyboard.R;

@Keep
public class SettingsAdvancedFragment extends BasePreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Default shared preferences, read by most switch cases. The vibrate and sound cases read the
     * prefs argument instead.
     */
    private SharedPreferences mSharedPrefs;
    /**
     * True between onResume and onStop, and false before the first onResume.
     */
    private boolean isForeground;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        String curlanguage = LocaleUtils.getLanguage(getActivity().getApplicationContext());
        // Only a language code equal to en, ignoring case, counts as English. A null code counts
        // as non-English.
        boolean isenglish = ((curlanguage != null) && curlanguage.equalsIgnoreCase("en"));
        addPreferencesFromResource(R.xml.prefs_advanced);
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // English keeps the en divider. Other languages drop it and also remove the whole session
        // log category, so the session log switch is shown only for English.
        if (isenglish) {
            ((PreferenceGroup) findPreference("gesture_category")).removePreference(
                    findPreference("gesture_type_divider_other"));
        } else {
            ((PreferenceGroup) findPreference("gesture_category")).removePreference(
                    findPreference("gesture_type_divider_en"));
            ((PreferenceGroup) findPreference("screen_advanced")).removePreference(
                    findPreference("session_log_category"));
        }
        // The listener stays registered until onDestroy, so changes written to these preferences
        // while the screen is hidden also arrive here.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isForeground = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the view exists, so getView returns the fragment's list. A null divider
        // removes the lines between rows.
        ListView list = (ListView) getView().findViewById(android.R.id.list);
        list.setDivider(null);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no callback reaches the fragment after it is
        // destroyed.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void resetTitle() {
        super.resetTitle();
        getActivity().setTitle(R.string.settings_screen_advanced);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Keys not listed are ignored. The personalized, contacts, offensive and gesture keys log
        // the same ids that the correction and gesture screens use.
        switch (key) {
            case "vibrate_on":
                boolean isChecked = prefs.getBoolean(key, false);
                // When this screen is not in front, the change is not logged. Instead, the
                // checkbox here is set to the stored value so it matches when the screen is shown
                // again.
                if (isForeground) {
                    StatisticReporter.recordStatisticWithDesc(200081, String.valueOf(isChecked));
                } else {
                    CheckBoxPreferenceItem cbVibrate = (CheckBoxPreferenceItem) findPreference("vibrate_on");
                    // findPreference returns null when the item is not on this screen, and the
                    // update is then skipped.
                    if (cbVibrate != null) {
                        cbVibrate.setChecked(isChecked);
                    }
                }
                break;
            case "sound_on":
                boolean isSoundChecked = prefs.getBoolean(key, false);
                if (isForeground) {
                    StatisticReporter.recordStatisticWithDesc(200082, String.valueOf(isSoundChecked));
                } else {
                    CheckBoxPreferenceItem cbSound = (CheckBoxPreferenceItem) findPreference("sound_on");
                    if (cbSound != null) {
                        cbSound.setChecked(isSoundChecked);
                    }
                }
                break;
            case "pref_keypress_sound_volume":
                // Logs -1 when no int is stored under the key, for example after the key is
                // removed.
                int sound = mSharedPrefs.getInt(key, -1);
                StatisticReporter.recordStatisticWithDesc(200143, String.valueOf(sound));
                break;
            case "pref_vibration_duration_settings":
                int vd = mSharedPrefs.getInt(key, -1);
                StatisticReporter.recordStatisticWithDesc(200144, String.valueOf(vd));
                break;
            case "pref_key_use_personalized_dicts":
                boolean ud = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200075, String.valueOf(ud));
                break;
            case "pref_key_use_contacts_dict":
                boolean cd = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200076, String.valueOf(cd));
                break;
            case "pref_key_block_potentially_offensive":
                boolean bo = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200078, String.valueOf(bo));
                break;
            case "pref_key_use_double_space_period":
                boolean ds = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200080, String.valueOf(ds));
                break;
            case "popup_on":
                boolean po = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200083, String.valueOf(po));
                break;
            case "pref_key_preview_popup_dismiss_delay":
                // The delay is stored as a string and logged as is, with "-1" as the default.
                String pd = mSharedPrefs.getString(key, "-1");
                StatisticReporter.recordStatisticWithDesc(200088, pd);
                break;
            case "pref_key_longpress_timeout":
                int lt = mSharedPrefs.getInt(key, -1);
                StatisticReporter.recordStatisticWithDesc(200089, String.valueOf(lt));
                break;
            case "gesture_input":
                boolean gi = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200084, String.valueOf(gi));
                break;
            case "pref_gesture_floating_preview_text":
                boolean fpt = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200085,
                        String.valueOf(fpt));
                break;
            case "pref_gesture_preview_trail":
                boolean pt = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200086, String.valueOf(pt));
                break;
            case "pref_gesture_space_aware":
                boolean gsa = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(200087, String.valueOf(gsa));
                break;
            case "session_log_switch":
                // Reached for this screen's switch only on an English UI, because other languages
                // remove its category in onCreate.
                boolean uploadLog = mSharedPrefs.getBoolean(key, false);
                StatisticReporter.recordStatisticWithDesc(300003, String.valueOf(uploadLog));
                break;
        }
    }
}
