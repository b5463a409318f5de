/*
 * Drives the keyboard enabling guide. On each resume it maps the input method state to
 * currentState: 1 or 2 for the two steps, 4 for any other state. It then either shows the theme's
 * guide fragment or opens SettingActivity and finishes. Taps in the fragment arrive through
 * onStepSelected: step 1 opens the system input method settings, and step 2 shows the input method
 * picker. When focus returns after the picker, onWindowFocusChanged calls refreshStateOnFocus to
 * check the state again. onStart cancels both reminder alarms, and onStop schedules one of them
 * based on whether the keyboard is enabled.
 */
package com.baidu.simeji.settings.guide;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.inputmethod.latin.utils.InputMethodUtils;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.ErrorReporter;
import com.baidu.simeji.components.BaseActivity;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.exclusive.ExclusiveManager;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.preferences.SimejiPreference;
import com.baidu.simeji.recommend.notify.RecommendNotifyManager;
import com.baidu.simeji.settings.SettingActivity;
import com.baidu.simeji.util.LogUtils;
import com.simejikeyboard.R;

/**
 * 输入法引导页
 * 第一步跳转系统输入法设置页, 启用输入法; 第二步弹出输入法切换窗口, 切换到本输入法; 第三步跳转到设置页.
 **/
public class GuidingForUserActivity extends BaseActivity implements GuideStepListener {
    private static final String TAG = GuidingForUserActivity.class.getSimpleName();
    /**
     * Set when the picker is shown; the next window focus gain clears it and re-checks the state.
     */
    private boolean waitingForImePicker = false;
    /**
     * True until a guide fragment is first shown; openSettingsAndFinish records the launcher flag
     * only while it is still true.
     */
    private boolean firstLaunch = true;
    /***
     * 打开GuidingForUserActivity的入口
     */
    private int entryType;
    /**
     * 0 until the first detection, then 1, 2 or 4 as mapped by detectState. Starting at 0 means
     * the first resume always applies a state.
     */
    private int currentState;
    InputMethodManager inputMethodManager;
    /**
     * Its check is scheduled when system settings are opened, and cancelled on every resume and
     * every focus-driven refresh.
     */
    private ImeCheckHandler imeStateHelper;

    /**
     * Overwritten from the "key_guid_theme" preference in onCreate, with default 2; only 1 selects
     * EnableGuideAFragment.
     */
    private int guideTheme = 1;
    /**
     * Limits the back-press fail notification to once per activity instance.
     */
    private boolean guideShownInSession = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setListener(new ImeStateReceiver(GuidingForUserActivity.this));
        initCloseReceiver();
        initActionBar();
        parseEntry(getIntent());
        readBundleExtra(getIntent());

        getActionBarController().hide();
        setContentView(R.layout.activity_guide_for_user);
        StatisticReporter.recordStatistic(6);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imeStateHelper = new ImeCheckHandler(this, inputMethodManager);
        // Must be read before the first onResume, because showGuideFragment picks the fragment
        // class and tag from it.
        guideTheme = PreferenceHelper.getIntPreference(this, "key_guid_theme", 2);
    }

    public void initActionBar() {
        // The immersive sticky flags need API 19; older devices keep their system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseEntry(intent);
        // setIntent makes later getIntent calls return the new intent instead of the one that
        // first started the activity.
        setIntent(intent);
        readBundleExtra(intent);
    }

    private void parseEntry(Intent intent) {
        // Stays -1 if the extra is missing or reading it throws; the exception is reported, not
        // rethrown.
        entryType = -1;
        try {
            entryType = intent.getIntExtra("extra_entry", -1);
            LogUtils.debug(TAG + "入口类型为==" + entryType);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // Entries 2, 3 and 4 report guide state 2. Entry 2 with a detail extra logs the detail and
        // also cancels the recommend notification.
        if (entryType == 3 || entryType == 4) {
            AnalyticsManager.reportGuideState(getApplicationContext(), 2);
            AnalyticsManager.logEntry("click", entryType);
        } else if (entryType == 2) {
            int entryDetail = intent.getIntExtra("extra_entry_detail", -1);
            AnalyticsManager.reportGuideState(getApplicationContext(), 2);
            if (entryDetail == -1) {
                AnalyticsManager.logEntry("click", entryType);
            } else {
                AnalyticsManager.logEntryDetail("click", entryType, entryDetail);
                RecommendNotifyManager.getInstance(this).cancelNotification();
            }
        }

        int entry = entryType;
    }

    private void readBundleExtra(Intent intent) {
        intent.getBundleExtra("bundle");
    }

    @Override
    protected void onStart() {
        super.onStart();
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Both reminders are cancelled while the guide is on screen. The two intents differ by
        // action, so each cancel matches only its own alarm, even though both use request code 0.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.baidu.simeji.common.push.ACTION_SHOW_NOTIFICATION_NOT_CURRENT"), PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pendingIntent);

        //输入法未启用的提醒取消
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 0, new Intent("com.baidu.simeji.common.push.ACTION_SHOW_NOTIFICATION_NOT_ENABLE"), PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pendingIntent2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticReporter.reportAppStart(false);
        // Re-detects the state before the page-show log below, so the log uses the fresh state.
        unregisterCloseReceiver();
        switch (currentState) {
            case 1:
                AnalyticsManager.logPageShow("mainkey_gdfu", "fisrt");
                break;
            case 2:
                AnalyticsManager.logPageShow("mainkey_gdfu", "second");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // No statistic broadcast once the state is 4, where the activity is already finishing into
        // settings.
        if (currentState != 4) {
            StatisticReporter.sendStatisticBroadcast(getApplicationContext());
        }
        super.onPause();
    }

    private void unregisterCloseReceiver() {
        // Runs on every resume. It cancels the pending check, re-detects the state and, only if
        // the state changed, records a statistic and applies it. For example, a first resume
        // detecting 2 moves currentState from 0 to 2 and shows the fragment.
        imeStateHelper.cancelCheck();

        int detectState = detectState();
        boolean shouldRefreshUI = (currentState != detectState);
        if (shouldRefreshUI) {
            currentState = detectState;
            switch (currentState) {
                case 1:
                    StatisticReporter.recordStatistic(100081);
                    break;
                case 2:
                    StatisticReporter.recordStatistic(100083);
                    break;
                default:
                    break;
            }
            applyStateOnResume();
        }
    }

    private void refreshStateOnFocus() {
        // Unlike the resume path, this applies the state even when it is unchanged, so the
        // fragment's rows refresh after the picker closes.
        imeStateHelper.cancelCheck();

        int detectState = detectState();
        boolean shouldRefreshUI = (currentState != detectState);
        if (shouldRefreshUI) {
            currentState = detectState;
            switch (currentState) {
                case 1:
                    StatisticReporter.recordStatistic(100081);
                    break;
                case 2:
                    StatisticReporter.recordStatistic(100083);
                    break;
                default:
                    break;
            }
        }
        applyStateOnFocus();
    }

    private void applyStateOnResume() {
        // States 1 and 2 only make sure the fragment is added; its own onResume refreshes the
        // rows.
        switch (currentState) {
            case 1:
            case 2:
                showGuideFragment();
                break;
            case 4:
                openSettingsAndFinish();
                break;
        }
    }

    private void applyStateOnFocus() {
        switch (currentState) {
            case 1:
                showCurrentGuideStep();
                break;

            case 2:
                showCurrentGuideStep();
                break;

            case 4:
                // finish only schedules destruction, so the lines after it still run. They save
                // the keyboard-selected flag, cancel the recommend notification, log opensuccess
                // with the entry type and call broadcastOthersOpen.
                openSettingsAndFinish();
                PreferenceHelper.saveBooleanPreference(this, "key_had_keyboard_selected", true);
                RecommendNotifyManager.getInstance(this).cancelNotification();
                AnalyticsManager.logEntry("opensuccess", entryType);
                ExclusiveManager.broadcastOthersOpen(true);
                break;
        }
    }

    private int detectState() {
        // Maps getImeState 0 to 1, 1 to 2 and any other value to 4, running the one-time work
        // below on the way.
        int detectState = InputMethodUtils.getImeState(this, inputMethodManager);
        switch (detectState) {
            case 0:
                detectState = 1;
                break;
            case 1:
                detectState = 2;
                break;
            default:
                // Saved only while the stored value is 0, so it keeps the time state 4 was first
                // detected.
                if (SimejiMultiProcessPreference.getLongPreference(this, "key_switch_to_default_ime_time", 0L) == 0) {
                    SimejiMultiProcessPreference.saveLongPreference(this, "key_switch_to_default_ime_time", System.currentTimeMillis());
                }
                // The choose_language flag is saved first, so default languages and
                // downloadWifiDicts run once rather than on every later detection.
                if (!SimejiPreference.getBooleanPreference(this, "choose_language", false)) {
                    SimejiPreference.saveBooleanPreference(this, "choose_language", true);
                    LanguageManager.initDefaultLanguages();
                    DictionaryManager2.downloadWifiDicts();
                }
                detectState = 4;
        }
        return detectState;
    }

    private GuideStepFragment showGuideFragment() {
        FragmentManager manager = getSupportFragmentManager();
        GuideStepFragment guideStepFragment;
        if (guideTheme == 1) {
            guideStepFragment = (GuideStepFragment) manager.findFragmentByTag(EnableGuideAFragment.ENABLE_GUIDE_A_TAG);
        } else {
            guideStepFragment = (GuideStepFragment) manager.findFragmentByTag(EnableGuideFragment.TAG);
        }
        if (guideStepFragment == null) {
            if (guideTheme == 1) {
                guideStepFragment = EnableGuideAFragment.newInstance();
            } else {
                guideStepFragment = EnableGuideFragment.newInstance();
            }
        }
        // Runs any queued transaction so isAdded reflects a replace committed on an earlier call;
        // otherwise a second resume could commit another replace for the same fragment.
        manager.executePendingTransactions();
        if (!guideStepFragment.isAdded()) {
            // Entries 0 and 3 open the banner on page 1. The page must be set before the commit,
            // because the fragment reads it when its view is built.
            if (entryType == 0 || entryType == 3) {
                guideStepFragment.setGuidePage(1);
            }
            manager.beginTransaction().replace(R.id.fragment_container, guideStepFragment, guideTheme == 1 ? EnableGuideAFragment.ENABLE_GUIDE_A_TAG : EnableGuideFragment.TAG).commit();
        }
        // From here on openSettingsAndFinish no longer sets the launcher flag.
        firstLaunch = false;
        return guideStepFragment;
    }

    /**
     * 按当前输入法状态刷新引导步骤
     */
    private void showCurrentGuideStep() {
        // A fragment whose commit has not run yet has no activity and skips this update; its
        // onResume then performs it.
        showGuideFragment().updateGuideState();
    }

    /**
     * 输入法未启用时打开系统输入法设置页
     */
    void initRootViews() {
        // Does nothing when the keyboard is already enabled.
        if (!InputMethodUtils.isImeEnabled(this, inputMethodManager)) {
            imeStateHelper.scheduleCheck();
            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
            // Starts settings only if some activity resolves the intent, then runs StartImeTask
            // 300 ms later; otherwise only a toast is shown.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                Handler handler = new Handler();
                handler.postDelayed(new StartImeTask(this), 300);
            } else {
                Toast.makeText(this, R.string.toast_enable_inputmethod, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showImePicker() {
        Toast.makeText(this, R.string.toast_select_inputmethod_tips, Toast.LENGTH_SHORT).show();
        // Set before the picker opens, so the focus gain when it closes triggers
        // refreshStateOnFocus.
        waitingForImePicker = true;
        inputMethodManager.showInputMethodPicker();
    }

    private void openSettingsAndFinish() {
        // True only when state 4 is reached before any guide fragment was shown in this instance,
        // for example when detection already yields 4 on the first resume.
        if (firstLaunch) {
            SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app, "key_is_open_from_launcher", true);
        }
        startActivity(new Intent(this, SettingActivity.class));
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        super.onKeyUp(keyCode, event);

        // Volume key presses re-apply the immersive flags; the method always returns false,
        // leaving the key event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            initActionBar();
        }

        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            initActionBar();
        }
        // Only the first focus gain after showImePicker refreshes the state; the flag is cleared
        // first so later focus changes do nothing.
        if (hasFocus && waitingForImePicker) {
            waitingForImePicker = false;
            refreshStateOnFocus();
        }
    }

    @Override
    public void onStepSelected(int step) {
        switch (step) {
            case 1:
                StatisticReporter.recordStatistic(100082);
                initRootViews();
                AnalyticsManager.logPageClick("mainkey_gdfu", "fisrt");
                break;

            case 2:
                StatisticReporter.recordStatistic(100084);
                showImePicker();
                AnalyticsManager.logPageClick("mainkey_gdfu", "second");
                break;

            // EnableGuideAFragment only sends 1 and 2; 4 goes straight to settings.
            case 4:  //进入setting
                openSettingsAndFinish();
                break;
        }
    }

    @Override
    protected void onStop() {
        // If not enabled, the not-enabled reminder fires in 30 s (30,000 ms); if enabled, the
        // not-current reminder fires in one hour (3,600,000 ms). Each is cancelled before being
        // set, and onStart cancels both again.
        if (!InputMethodUtils.isImeEnabled(this, inputMethodManager)) {//当未启用输入法时
            //输入法未启用的提醒
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.baidu.simeji.common.push.ACTION_SHOW_NOTIFICATION_NOT_ENABLE"), PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarm.cancel(pendingIntent);
            alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 30, pendingIntent);
        } else {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.baidu.simeji.common.push.ACTION_SHOW_NOTIFICATION_NOT_CURRENT"), PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarm.cancel(pendingIntent);
            alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 60 * 60, pendingIntent);
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Checks for the reminder before finishing, since it depends on this instance's entry type
        // and session flag.
        showRecommendGuideIfNeeded();
        finish();
    }

    final void showRecommendGuideIfNeeded() {
        if (guideShownInSession) {
            LogUtils.debugTagged(TAG, "在该activity生命周期内已经展示过追加引导，不进行展示");
        } else if (IMEManager.getInstance().needIMEGuide()) {
            // Only entry types 0, 1, 2, 3, 5, 6, 8 and 9 qualify; 4, 7 and the default -1 get no
            // notification.
            if (entryType == 3 || entryType == 2
                    || entryType == 0 || entryType == 1
                    || entryType == 6 || entryType == 5
                    || entryType == 9 || entryType == 8) {
                RecommendNotifyManager.getInstance(IMEManager.app).showFailNotification();
                guideShownInSession = true;
            }
        }
    }
}
