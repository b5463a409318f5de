/*
 * Preference fragment for input settings, built from prefs_main. It registers itself as a
 * shared-preference listener in onCreate and unregisters in onDestroy. While registered, it
 * records each change of a known key as a statistic, and for some keys also copies the value into
 * SimejiMultiProcessPreference or applies it to the user's keyboard config. onResume syncs the
 * auto punctuation checkbox from the stored value, then removes the checkbox and its divider from
 * the first category.
 */
package com.baidu.simeji.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.util.ToastManager;
import com.baidu.simeji.components.BasePreferenceFragment;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.CheckBoxPreferenceItem;
import com.simejikeyboard.R;

import java.lang.ref.WeakReference;

public class SettingsConstants extends BasePreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        Preference.OnPreferenceClickListener {

    /**
     * Passed to InputActivity.start by SettingItemClickListener.
     */
    public final static String TAG = SettingsConstants.class.getSimpleName();

    /**
     * Weak reference to the app's default shared preferences, read by the change handler and the
     * number-row hint. The handler returns early once the reference is cleared.
     */
    private WeakReference<SharedPreferences> preferencesRef;

    private CheckBoxPreferenceItem autoPunctuationPref;
    private Preference autoPunctuationDivider;

    /**
     * Shows a toast when the activity's action bar setup returns "number_row_key" while number_row
     * is stored as off (false when unset). It reads preferencesRef, so it must run after onCreate
     * sets that field, and the host must be an InputActivity.
     */
    private void showNumberRowHintIfNeeded() {
        InputActivity activity = (InputActivity) getActivity();
        String action = activity.initActionBar();
        boolean numberRowEnabled = preferencesRef.get().getBoolean("number_row", false);
        if ("number_row_key".equals(action) && !numberRowEnabled) {
            ToastManager.getInstance().showToast(getString(R.string.setting_input_num_key_hint));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs_main);
        findPreference("screen_advanced").setOnPreferenceClickListener(this);

        // Set before showNumberRowHintIfNeeded below, which dereferences it.
        preferencesRef = new WeakReference<>(PreferenceManager.getDefaultSharedPreferences(IMEManager.app));

        autoPunctuationPref = (CheckBoxPreferenceItem) findPreference("auto_punctuation");
        autoPunctuationDivider = findPreference("auto_punctuation_divider");

        // Registered here and removed in onDestroy, so changes reach this fragment from creation
        // until destruction.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        showNumberRowHintIfNeeded();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the view exists; fragment_preferences_icon must contain a
        // list with id android.R.id.list.
        ListView lv = (ListView) getView().findViewById(android.R.id.list);
        lv.setDivider(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored voice punctuation choice wins; the user's isVoicePunctuationEnabled value is
        // only the default when none is stored.
        boolean enable = SimejiMultiProcessPreference.getBooleanPreference(IMEManager.app, "key_voice_sdk_user_enable", IMEManager.instance.getUser().isVoicePunctuationEnabled());
        SharedPreferences sp = getPreferenceManager().getSharedPreferences();
        // The listener is detached around setChecked so that any preference write it causes is not
        // handled as a user toggle, which would set key_voice_sdk_switch_clicked and record a
        // statistic.
        sp.unregisterOnSharedPreferenceChangeListener(this);
        autoPunctuationPref.setChecked(enable);
        sp.registerOnSharedPreferenceChangeListener(this);
        PreferenceGroup first_category = (PreferenceGroup) findPreference("first_category");
        first_category.removePreference(autoPunctuationPref);
        first_category.removePreference(autoPunctuationDivider);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no change reaches the fragment once it is
        // destroyed.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preferences_icon, container, false);
    }

    @Override
    public void resetTitle() {
        super.resetTitle();
        getActivity().setTitle(getString(R.string.menu_input));
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only screen_advanced gets this listener in onCreate. Returning false lets the default
        // click handling go on.
        switch (preference.getKey()) {
            case "screen_advanced":
                StatisticReporter.recordStatistic(100219);
                break;
        }
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Each case reads its boolean with false as the default; keys not listed are ignored.
        SharedPreferences preferences = preferencesRef.get();
        if (preferences == null)
            return;

        switch (key) {
            case "show_suggestions":
                StatisticReporter.recordStatisticWithDesc(200074,
                        String.valueOf(preferences.getBoolean(key, false)));
                break;
            case "number_row":
                // Enabling sets key_show_number_row_dialog to true, while disabling leaves it as
                // it is. The value is then copied to the multi-process store and the theme is
                // refreshed.
                boolean enabled = preferences.getBoolean(key, false);
                IMEManager.instance.getUser().keyboardConfig.setNumberRowEnabled(enabled);
                if (enabled)
                    PreferenceHelper.saveBooleanPreference(IMEManager.app.getApplicationContext(), "key_show_number_row_dialog", true);
                SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app.getApplicationContext(), "key_number_row_enabled", enabled);
                ThemeManager.getInstance().refresh();
                StatisticReporter.recordStatisticWithDesc(200260, String.valueOf(enabled));
                break;
            case "next_word_prediction":
                StatisticReporter.recordStatisticWithDesc(200077, String.valueOf(preferences.getBoolean(key, false)));
                break;
            case "auto_cap":
                StatisticReporter.recordStatisticWithDesc(200079, String.valueOf(preferences.getBoolean(key, false)));
                break;
            case "auto_punctuation":
                // Marks that the user touched the switch, and copies the new value into
                // key_voice_sdk_user_enable, which onResume reads back into the checkbox.
                SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app, "key_voice_sdk_switch_clicked", true);
                boolean enable = preferences.getBoolean(key, false);
                SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app, "key_voice_sdk_user_enable", enable);
                if (enable) {
                    StatisticReporter.recordStatistic(100418);
                } else {
                    StatisticReporter.recordStatistic(100419);
                }
                break;
            case "auto_correction":
                boolean autoCorrection = sharedPreferences.getBoolean(key, false);
                // While resumed, the change is only recorded. Otherwise the checkbox is updated
                // from the stored value, if this screen has one.
                if (isResumed()) {
                    StatisticReporter.recordStatisticWithDesc(200073,
                            String.valueOf(preferences.getBoolean(key, false)));
                } else {
                    CheckBoxPreferenceItem autoCorrectionItem = (CheckBoxPreferenceItem) findPreference("auto_correction");
                    if (autoCorrectionItem != null)
                        autoCorrectionItem.setChecked(autoCorrection);
                }
                break;
            case "symbol_hint":
                boolean symbolHintEnabled = preferences.getBoolean(key, false);

                // Copied into key_symbol_enabled before the statistic is recorded.
                SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app.getApplicationContext(), "key_symbol_enabled", symbolHintEnabled);
                StatisticReporter.recordStatisticWithDesc(200289, String.valueOf(symbolHintEnabled));
                break;
        }
    }
}
