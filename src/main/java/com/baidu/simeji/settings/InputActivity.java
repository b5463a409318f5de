/*
 * Hosts the keyboard's preference screens as fragments in the content area. onCreate shows the
 * fragment named by the launching intent, or else a new SettingsConstants fragment, and
 * onPreferenceStartFragment pushes nested screens onto the back stack. While resumed, the activity
 * listens to back-stack changes to reset the visible fragment's title, and back presses pop that
 * stack before the activity closes.
 */
package com.baidu.simeji.settings;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.baidu.simeji.components.BaseActivity;
import com.baidu.simeji.components.BasePreferenceFragment;

import java.lang.ref.WeakReference;

public class InputActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener,
        PreferenceFragment.OnPreferenceStartFragmentCallback {
    public static final String TAG_KEY = InputActivity.class.getSimpleName();
    private WeakReference<FragmentManager> backStackRef;
    /**
     * Caller tag from the start_by_who extra, returned by initActionBar; the earlier value is kept
     * when a later intent lacks the extra.
     */
    private String startedBy;

    private String readStartedBy(Intent intent) {
        if (intent != null && intent.getStringExtra("start_by_who") != null) {
            startedBy = intent.getStringExtra("start_by_who");
        }
        return startedBy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readStartedBy(getIntent());
        String tag = getIntent().getStringExtra(TAG_KEY);
        // A fragment with this tag exists only if the manager already holds one, such as a
        // restored fragment. Otherwise, including when the extra is absent, the default
        // SettingsConstants screen and its TAG are used.
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            tag = SettingsConstants.TAG;
            fragment = new SettingsConstants();
        }
        backStackRef = new WeakReference<FragmentManager>(getFragmentManager());
        if (backStackRef.get() != null) {
            backStackRef.get().beginTransaction().replace(android.R.id.content, fragment, tag).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening only between onResume and onPause limits title resets to the time the screen
        // is in front.
        if (backStackRef.get() != null) {
            backStackRef.get().addOnBackStackChangedListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (backStackRef.get() != null) {
            backStackRef.get().removeOnBackStackChangedListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        // A press while paused is ignored. Otherwise a pushed screen is popped, and only an empty
        // back stack lets the activity close.
        if (!isPaused() && backStackRef.get() != null && !backStackRef.get().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        if (backStackRef.get() != null) {
            // Assumes every fragment placed in the content area is a BasePreferenceFragment; the
            // cast throws for any other type.
            BasePreferenceFragment fragment = (BasePreferenceFragment) backStackRef.get().findFragmentById(android.R.id.content);
            if (fragment != null) {
                fragment.resetTitle();
            }
        }
    }

    /**
     * A row with android:fragment (Advanced, Correction, Gesture) opens its screen in place of the
     * current one; back returns to it through the back stack.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref) {
        // The preference key serves as both the fragment tag and the back-stack entry name.
        Fragment fragment = Fragment.instantiate(this, pref.getFragment(), pref.getExtras());
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment, pref.getKey())
                .addToBackStack(pref.getKey()).commit();
        return true;
    }

    public static void start(Context context, String tag) {
        Intent settingIntent = new Intent(context, InputActivity.class);
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.putExtra(TAG_KEY, tag);
        context.startActivity(settingIntent);
    }

    public String initActionBar() {
        return startedBy;
    }
}
