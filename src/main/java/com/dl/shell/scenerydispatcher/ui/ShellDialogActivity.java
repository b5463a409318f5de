/*
 * Hosts one scene dialog fragment, chosen by the intent's scenery name, and closes when the home
 * key is pressed. The name is looked up in a map of fragment classes; a fresh instance gets the
 * intent and is added to the content container. A new intent delivered to a running instance adds
 * another fragment the same way.
 */
package com.dl.shell.scenerydispatcher.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.dl.shell.common.utils.DebugLog;
import com.dl.shell.scenerydispatcher.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShellDialogActivity extends FragmentActivity {

    public static final boolean DEBUG = DebugLog.isEnabled();

    /**
     * Static and filled by the constructor, so lookups work once any instance exists. Re-putting
     * the same keys on later instances replaces values, keeping seven entries in insertion order.
     */
    private static final Map<String, Class<? extends SceneDialogFragment>> dialogClasses = new LinkedHashMap<String, Class<? extends SceneDialogFragment>>();

    /**
     * Scenery name from the launching intent.
     */
    private static String sceneryExtraName;

    private HomeKeyReceiver closeReceiver;

    public ShellDialogActivity() {
        dialogClasses.put("scenery_battery_sharpdec", BatteryFragment.class);
        dialogClasses.put("scenery_uninstall", UninstallFragment.class);
        dialogClasses.put("scenery_memoryusage", MemoryFragment.class);
        dialogClasses.put("scenery_phonetemperture", PhoneTempFragment.class);
        dialogClasses.put("scenery_flashlight", FlashlightFragment.class);
        dialogClasses.put("scenery_install", InstallFragment.class);
        dialogClasses.put("scenery_netsafe", NetsafeFragment.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shell_dialogactivity);
        final Intent intent = getIntent();
        sceneryExtraName = intent.getStringExtra("scenery_extra_name");
        final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        closeReceiver = new HomeKeyReceiver(this);
        // Paired with the unregister in onDestroy.
        registerReceiver(closeReceiver, filter);
        // On recreation the fragment manager restores the earlier fragment. Its intent field is
        // then null, so it falls back to the activity's intent.
        if (savedInstanceState == null) {
            showDialog(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so a fragment falling back to the activity's intent sees this one.
        setIntent(intent);
        showDialog(getIntent());
    }

    /**
     * Returns null for an unknown key or when the class cannot be created through its no-argument
     * constructor; such errors are only printed.
     */
    private static SceneDialogFragment createDialogFragment(String key) {
        final Class<? extends SceneDialogFragment> clazz = dialogClasses.get(key);
        SceneDialogFragment fragment = null;
        if (clazz != null) {
            try {
                fragment = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    /**
     * Returns false for a null intent, a finishing activity, a missing or empty name, or an
     * unknown name; returns true once the add is committed.
     */
    public boolean showDialog(Intent intent) {
        if (intent == null) {
            return false;
        }
        final String key = intent.getStringExtra("scenery_extra_name");
        if (isFinishing() || TextUtils.isEmpty(key)) {
            return false;
        }

        final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        final SceneDialogFragment fragment = createDialogFragment(key);
        if (fragment != null) {
            fragment.setIntent(intent);
            // add, not replace, so earlier fragments stay in the container.
            trans.add(R.id.dialog_content, fragment);
            trans.commit();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field keeps a repeated call from unregistering twice.
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
    }
}
