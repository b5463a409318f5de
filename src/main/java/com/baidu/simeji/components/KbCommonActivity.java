/*
 * Activity that hosts a single fragment, chosen by class name from its launch intent, in a window
 * pinned to the bottom of the screen. launch puts the fragment name and a click source into the
 * intent, and onCreate reads them back. showFragment forwards the source to a
 * RecommendDialogFragment. Two click handlers report analytics, start the IME guide and finish. A
 * close receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.baidu.simeji.components;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.recommend.page.RecommendDialogFragment;
import com.simejikeyboard.R;

public class KbCommonActivity extends FragmentActivity {
    protected KbCloseReceiver closeReceiver;

    public static void launch(Context context, String fragmentName, int clickFrom) {
        Intent intent = new Intent(context, KbCommonActivity.class);
        // NEW_TASK is required when the caller's context is not an activity. The two extra keys
        // must match the ones read in onCreate, showFragment and the click handlers.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragment_name", fragmentName);
        intent.putExtra("click_from", clickFrom);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window win = getWindow();
        WindowManager.LayoutParams winlp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);     //让对话框显示在底部
        win.setAttributes(winlp);
        setContentView(R.layout.kb_common_activity_layout);

        Intent intent = getIntent();
        String frgmName = intent.getStringExtra("fragment_name");
        // A missing or empty name adds no fragment, and the activity still shows its bare layout.
        showFragment(frgmName);

        // Touches outside the window do not finish the activity; only back or the click handlers
        // do.
        setFinishOnTouchOutside(false);

        registerCloseReceiver();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterCloseReceiver();
    }

    /**
     * Returns false for a null or empty name; otherwise it adds the instantiated fragment to the
     * fragment container and returns true. The click source defaults to -1 when the intent has
     * none.
     */
    public boolean showFragment(String fragmentName) {
        if(!TextUtils.isEmpty(fragmentName)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = Fragment.instantiate(this, fragmentName);
            if (fragment != null) {
                if (fragment instanceof RecommendDialogFragment) {
                    ((RecommendDialogFragment)fragment).setSource(getIntent().getIntExtra("click_from", -1));
                }
                transaction.add(R.id.fragment, fragment);
                transaction.commit();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Back always finishes immediately, without popping any fragment back stack.
        finish();
    }

    /**
     * buttonclick and keyclick differ only in the last value passed to reportEvent (0 here, 1 in
     * keyclick). Both take a View so they fit the android:onClick signature.
     */
    public void buttonclick(View view) {
        int clickform = getIntent().getIntExtra("click_from", -1);
        AnalyticsManager.reportEvent("click", clickform, 0);
        AnalyticsManager.reportGuideState(this, 2);
        IMEManager.getInstance().startIMEGuide(this, clickform);
        finish();
    }

    public void keyclick(View view) {
        int clickfrom = getIntent().getIntExtra("click_from", -1);
        AnalyticsManager.reportEvent("click", clickfrom, 1);
        AnalyticsManager.reportGuideState(this, 2);
        IMEManager.getInstance().startIMEGuide(this, clickfrom);
        finish();
    }

    private void registerCloseReceiver() {
        closeReceiver = new KbCloseReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeReceiver, filter);
    }

    private void unregisterCloseReceiver() {
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
    }
}
